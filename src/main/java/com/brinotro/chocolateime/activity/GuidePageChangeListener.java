/*
 * Keeps the guide's dot indicators, button label and currentPage in step with the page the
 * ViewPager selects. Only onPageSelected acts, and the scroll callbacks are empty. It writes
 * straight into the package-visible fields of the GuideFunctionActivity passed to its constructor,
 * so those views must be found before the pager starts delivering callbacks.
 */
package com.brinotro.chocolateime.activity;

import android.support.v4.view.ViewPager;

import cn.g8251.y1920.R;

public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	/**
	 * The activity whose fields are updated; it is set once and never replaced.
	 */
	final GuideFunctionActivity activity;
	
	public GuidePageChangeListener(GuideFunctionActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int pageIndex) {
		// Exactly one dot gets the selected drawable for each index, and indexes outside 0 to 3
		// change nothing.
		switch(pageIndex)
		{
			case 0: 
			{
				activity.currentPage = 0;
				activity.dot1.setBackgroundResource(R.drawable.guide_function_dot_seclected);
				activity.dot2.setBackgroundResource(R.drawable.guide_function_dot_no_seclect);
				activity.dot3.setBackgroundResource(R.drawable.guide_function_dot_no_seclect);
				activity.dot4.setBackgroundResource(R.drawable.guide_function_dot_no_seclect);
				activity.finishButton.setText(R.string.cn_input_mode_next);
				break;
			}
			case 1:
			{
				activity.currentPage = 1;
				activity.dot1.setBackgroundResource(R.drawable.guide_function_dot_no_seclect);
				activity.dot2.setBackgroundResource(R.drawable.guide_function_dot_seclected);
				activity.dot3.setBackgroundResource(R.drawable.guide_function_dot_no_seclect);
				activity.dot4.setBackgroundResource(R.drawable.guide_function_dot_no_seclect);
				activity.finishButton.setText(R.string.cn_input_mode_next);
				break;
			}
			case 2:
			{
				activity.currentPage = 2;
				activity.dot1.setBackgroundResource(R.drawable.guide_function_dot_no_seclect);
				activity.dot2.setBackgroundResource(R.drawable.guide_function_dot_no_seclect);
				activity.dot3.setBackgroundResource(R.drawable.guide_function_dot_seclected);
				activity.dot4.setBackgroundResource(R.drawable.guide_function_dot_no_seclect);
				activity.finishButton.setText(R.string.cn_input_mode_next);
				break;
			}
			// The last page swaps the button label from next to the start-use text, and swiping
			// back to pages 0 to 2 restores next.
			case 3:
			{
				activity.currentPage = 3;
				activity.dot1.setBackgroundResource(R.drawable.guide_function_dot_no_seclect);
				activity.dot2.setBackgroundResource(R.drawable.guide_function_dot_no_seclect);
				activity.dot3.setBackgroundResource(R.drawable.guide_function_dot_no_seclect);
				activity.dot4.setBackgroundResource(R.drawable.guide_function_dot_seclected);
				activity.finishButton.setText(R.string.guide_function_text_start_use);
				break;
			}
		}
	}
}
