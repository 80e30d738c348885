/*
 * Builds a PopupWindow with one row per string in items, each row a text view plus an ImageView
 * that shows a dot on the selected row and an empty ring on the others. The constructor inflates
 * every row once. showAt then refreshes each row's font, text, size, color and right padding and
 * swaps the indicator drawables before showing. As a result, setSelectedIndex and setPopupWidth
 * take effect on the next showAt. Row clicks go to a PopupItemClickListener that holds this
 * instance. refreshColors re-tints dividers and paints and can be called again later.
 */
package com.brinotro.chocolateime.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.theme.KeyboardSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * 带选中圆点的弹出选项列表
 */
public class ChoiceListPopup {

	/**
	 * 文字与圆点之间的间隔
	 */
	private static final int gapSize = UiUtils.dpToPx(4);
	
	/**
	 * Static, so every instance shares it; updateItems rewrites rightPadding for each row, and
	 * each constructor reloads dotWidth from the intrinsic width of the dot drawable.
	 */
	private static int rightPadding;
	private static int dotWidth;
	
	private PopupWindow popup;
	private LinearLayout contentLayout;
	/**
	 * These three arrays use the same indexes as items, one entry per row.
	 */
	private TextView[] textViews;
	LinearLayout[] itemLayouts;
	private ImageView[] indicators;
	
	private String[] items;
	private int selectedIndex = 0;
	
	/**
	 * Set only through setPopupWidth and 0 until then; with 0, updateItems always falls back to a
	 * right padding of 0.
	 */
	private int popupWidth;
	
	private Context context;
	
	/**
	 * Holds each row's divider view, including the hidden last one, so refreshColors recolors all
	 * of them.
	 */
	private List dividers = new ArrayList();
	
	/**
	 * Used only to measure item text in updateItems; its size is the same medium dimen the row
	 * text views are given.
	 */
	private Paint textPaint = new Paint();
	private Rect backgroundPadding = new Rect();
	
	AdapterView.OnItemClickListener itemClickListener;
	
	public ChoiceListPopup(Context context, String[] items) {
		this.context = context;
		this.items = items;
		initViews();
	}
	
	private void initViews() {		
		// The style argument maps to the medium dimen, and defValue is ignored.
		textPaint.setTextSize(getTextSizePixels(android.R.style.TextAppearance_Medium, 20));
		
		dotWidth = context.getResources().getDrawable(R.drawable.ic_checked_dot).getIntrinsicWidth();
		//popup根布局由此而来
		contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popupwindow_list, null);
				
		// Reads the padding of the background inflated with the layout, before the next line
		// replaces it with the themed list background; updateItems subtracts these left and right
		// values from popupWidth.
		contentLayout.getBackground().getPadding(backgroundPadding);
		contentLayout.setBackgroundDrawable(context.getResources().getDrawable(KeyboardSettings.popupListBackground));
		
		textViews = new TextView[items.length];
		indicators = new ImageView[items.length];
		itemLayouts = new LinearLayout[items.length];
		//选中项用indicator上的圆点显示，见updateItems
		for (int i = 0; i < items.length; i++) {		
			LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popupwindow_list_item, null);
			//宽高都是FILL_PARENT，weight = 1
			layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1));
			textViews[i] = (TextView) layout.findViewById(R.id.text_id);
			indicators[i] = (ImageView) layout.findViewById(R.id.indicator_id);
			itemLayouts[i] = layout;
			// Every row gets its own listener object, each holding this popup.
			layout.setOnClickListener(new PopupItemClickListener(this));			
			contentLayout.addView(layout);
			//隐藏最后一项的间隔driver
			if(i == items.length - 1){
				layout.findViewById(R.id.driver_id).setVisibility(View.GONE);
			}
			this.dividers.add(layout.findViewById(R.id.driver_id));//driver_id是间隔
		}				
		UiUtils.applyTheme(contentLayout.getBackground());				
		this.refreshColors();			
		//弹出窗口，内容为contentLayout
		popup = new PopupWindow(contentLayout);
		// Zero for both specs makes the window use the absolute width and height set through
		// setPopupWidth and setPopupHeight.
		popup.setWindowLayoutMode(0, 0);		
	}
	
	public PopupWindow getPopup() {
		return this.popup;
	}
	
	/**
	 * Also stored for updateItems, which sizes each row's right padding against it.
	 */
	public void setPopupWidth(int width) {
		popupWidth = width;
		if (popup != null) {
			popup.setWidth(width);
		}
	}
	
	public void setPopupHeight(int height) {
		if (popup != null) {
			popup.setHeight(height);
		}
	}
	
	public void setAnimationStyle(int resId) {
		if (popup != null) {
			popup.setAnimationStyle(resId);
		}
	}
	
	/**
	 * updateItems runs first, so the current selection, font and theme colors are applied on every
	 * show.
	 */
	public void showAt(View parent, int gravity, int x, int y) {
		updateItems();
		if (popup != null) {
			popup.showAtLocation(parent, gravity, x, y);
		}
	}

	public void dismiss() {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
	}
	
	public void setSelectedIndex(int index) {
		// An out-of-range index is ignored and the previous selection is kept; the change is drawn
		// on the next showAt.
		if (index >= 0 && index < items.length) {
			selectedIndex = index;
		}
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		itemClickListener = l;
	}
	
	/**
	 * Large and Small map to their key text dimens, and any other style maps to medium.
	 */
	private int getTextSizePixels(int style, int defValue) {
		int id;
		switch (style) {
		case android.R.style.TextAppearance_Large:
			id = R.dimen.key_text_size_large;
			break;
		case android.R.style.TextAppearance_Small:
			id = R.dimen.key_text_size_small;
			break;
		default:
			id = R.dimen.key_text_size_medium;
			break;
		}
		return context.getResources().getDimensionPixelSize(id);
	}
		
	private void updateItems() {	
		for(int index=0 ; index < textViews.length ; index++){
			//根据字体设置文字显示字体
			Typeface font = ((ChocolateIME) context.getApplicationContext()).getTypeface(true);
			textViews[index].setTypeface(font);
			//设置Text
			textViews[index].setText(this.items[index]);			
			textViews[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSizePixels(android.R.style.TextAppearance_Medium, 20));
			textViews[index].setTextColor(KeyboardSettings.popupListTextColor);
			//得到文字长度
			int textWidth = Math.round(UiUtils.measureText(textPaint, items[index]));
			//窗口宽度减去背景左右内边距后放得下间隔、圆点和文字时用固定间隔，否则用剩余宽度
			if (popupWidth - backgroundPadding.left - backgroundPadding.right > gapSize + dotWidth + textWidth) {
				rightPadding = gapSize;
			}else
			{
				// Example: popupWidth 300, padding 10 on each side, gapSize 8, dotWidth 24, text
				// 250. 280 is not above 282, so rightPadding is 280 - 24 - 250 = 6; with text 270
				// it would be -14 and is clamped to 0.
				rightPadding = popupWidth - backgroundPadding.left - backgroundPadding.right - dotWidth - textWidth;
				if (rightPadding < 0) {
					rightPadding = 0;
				}
					
			}
			
			textViews[index].setPadding(0, 0, rightPadding, 0);
			
		}
		
		for (int index = 0; index < indicators.length; index++) {
			//选中项设置圆点，其余设置空圈
			int resId = (selectedIndex == index) ? KeyboardSettings.checkedDotDrawable : R.drawable.ic_checked_dot_empty;
			Drawable bkDrawable = context.getResources().getDrawable(resId);
			
			bkDrawable = UiUtils.applyTheme(bkDrawable);
			indicators[index].setBackgroundDrawable(bkDrawable);
		}
	}	
	
	/**
	 * Callable after construction. It re-tints every divider with the themed divider color and
	 * runs setupPaint on each row's paint and on textPaint, which updateItems measures with.
	 */
	public void refreshColors() {
		for (Object v : dividers) {
			((View) v).setBackgroundDrawable(new ColorDrawable(UiUtils.setupColor(context.getResources().getColor(R.color.divider_line_color))));
		}
		
		for (TextView textView : textViews) {
			
			UiUtils.setupPaint(textView.getPaint());
		}
		
		UiUtils.setupPaint(textPaint);
	}
	
}
