package com.brinotro.chocolateime.activity;

import android.widget.AbsListView;

/**
 * Scrolling the phrases hides the keyboard, so the whole list can be seen.
 */
class WordListScrollListener implements AbsListView.OnScrollListener {
	final CustomWordActivity activity;

	WordListScrollListener(CustomWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only a finger drag hides the keyboard; the other scroll states leave it as it is.
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			activity.inputMethodManager.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
