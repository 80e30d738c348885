/*
 * Builds a horizontal row of fixed-width entries from a list of TopListItem objects and keeps that
 * list, so that a tap can be mapped back to its item by child index. setList must be called before
 * any entry can be tapped. Each call to it rebuilds the whole row, and updateTheme recolours the
 * labels.
 */
package com.brinotro.chocolateime.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.menu.TopListItem;
import com.brinotro.chocolateime.theme.KeyboardSettings;

import java.util.List;

/**
 * The candidate bar's scrolling menu: one entry per item, its icon over its label; a tap runs
 * the item and highlights it.
 */
public class SecondLevelMenu extends HorizontalScrollView implements View.OnClickListener {

	private final LinearLayout row;
	/**
	 * Kept raw; the entry at row index i stands for the item at list index i, and onClick relies
	 * on that.
	 */
	private List items;

	public SecondLevelMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setList(List topItems) {
		items = topItems;
		row.removeAllViews();
		// Each entry is 56 dp wide, so a list wider than the view scrolls sideways.
		int width = UiUtils.dpToPx(getContext(), 56);
		for (int i = 0; i < topItems.size(); i++) {
			TopListItem item = (TopListItem) topItems.get(i);
			TextView entry = new TextView(getContext());
			entry.setText(item.label);
			entry.setGravity(Gravity.CENTER);
			entry.setTextSize(12);
			entry.setCompoundDrawablesWithIntrinsicBounds(null, UiUtils.applyTheme(getResources().getDrawable(item.iconRes)), null, null);
			entry.setOnClickListener(this);
			row.addView(entry, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		// Gives the new entries the current function text colour.
		updateTheme();
	}

	/** Highlights the entry shown by the view; any other view, or null, clears the highlight. */
	public void setSelectedView(View view) {
		for (int i = 0; i < row.getChildCount(); i++) {
			row.getChildAt(i).setSelected(row.getChildAt(i) == view);
		}
	}

	public void updateTheme() {
		for (int i = 0; i < row.getChildCount(); i++) {
			((TextView) row.getChildAt(i)).setTextColor(UiUtils.setupColor(KeyboardSettings.functionTextColor));
		}
	}

	@Override
	public void onClick(View v) {
		// The tapped child's index in the row is its item's index in the list, because setList
		// adds one entry per item, in order.
		setSelectedView(v);
		((TopListItem) items.get(row.indexOfChild(v))).listener.onClick();
	}
}
