package com.brinotro.chocolateime.activity;

import android.view.View;

/**
 * The guide's button: the next page, and on the last page the guide closes.
 */
class FinishClickListener implements View.OnClickListener {
	final GuideFunctionActivity activity;

	FinishClickListener(GuideFunctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Pages run 0 to 3. On page 3 the button closes the guide; on any other page it moves on
		// by one.
		if (activity.currentPage < 3) {
			activity.viewPager.setCurrentItem(activity.currentPage + 1);
		} else {
			activity.finish();
		}
	}
}
