package com.brinotro.chocolateime.activity;

/**
 * The wizard's second step: the theme cards, with the missing pictures rendered on a worker
 * thread.
 */
class ShowThemeTask implements Runnable {
	final CNInputModeActivity activity;

	ShowThemeTask(CNInputModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showThemeSelection();
		// Null entries are pictures not cached. When all are present, no thread starts.
		if (activity.keyboardPreviews.contains(null)) {
			new Thread(new ThemeKeyboardPreloadTask(activity)).start();
		}
	}
}
