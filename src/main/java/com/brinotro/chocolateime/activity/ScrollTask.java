package com.brinotro.chocolateime.activity;

/**
 * Scrolls the wizard back to its top.
 */
class ScrollTask implements Runnable {
	final CNInputModeActivity activity;

	ScrollTask(CNInputModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Skipped while the wizard has no scroll view.
		if (activity.scrollView != null) {
			activity.scrollView.smoothScrollTo(0, 0);
		}
	}
}
