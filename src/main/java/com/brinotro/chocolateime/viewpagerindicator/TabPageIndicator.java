/*
 * Builds one equal-width tab per adapter page and keeps the tabs' selection in step with the pager
 * both ways: tab taps move the pager, and page changes the pager reports reselect the tab.
 * setViewPager must come first, because setCurrentItem uses the stored pager.
 */
package com.brinotro.chocolateime.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinotro.chocolateime.adapter.TabFragmentPagerAdapter;

/**
 * A row of tabs, one per page of a ViewPager, each with its title under its icon. A tap shows the
 * tab's page; the selected tab follows the pager.
 */
public class TabPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

	private ViewPager viewPager;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// This replaces any page listener the pager had, so this indicator becomes its only one.
		pager.setOnPageChangeListener(this);
		TabFragmentPagerAdapter adapter = (TabFragmentPagerAdapter) pager.getAdapter();
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setCompoundDrawablesWithIntrinsicBounds(null, adapter.getIcon(i), null, null);
			tab.setOnClickListener(new TabClickListener(i));
			// Zero width with weight 1 splits the row evenly among the tabs.
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		setCurrentItem(pager.getCurrentItem());
	}

	public void setCurrentItem(int item) {
		viewPager.setCurrentItem(item);
		for (int i = 0; i < getChildCount(); i++) {
			// A position outside the tab range leaves no tab selected.
			getChildAt(i).setSelected(i == item);
		}
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentItem(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	private class TabClickListener implements View.OnClickListener {
		private final int index;

		TabClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			setCurrentItem(index);
		}
	}
}
