package com.brinotro.chocolateime.activity;

import android.view.ViewTreeObserver;

import com.brinotro.chocolateime.device.UiUtils;

/**
 * Once the wizard is laid out: the screen size is known, the keyboards' cached pictures are read,
 * and the missing ones are rendered on a worker thread; the handler then shows the cards.
 */
class InputModeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final CNInputModeActivity activity;

	InputModeLayoutListener(CNInputModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Removed first so this runs once. Later layouts would otherwise reload pictures and start
		// more threads.
		activity.selectButton.getViewTreeObserver().removeGlobalOnLayoutListener(activity.layoutListener);
		int[] size = UiUtils.getScreenSize(activity);
		activity.screenWidth = size[0];
		activity.screenHeight = size[1];
		activity.loadBitmaps();
		// A null entry is a picture not cached. When all are present, the cards show at once.
		if (activity.keyboardPreviews.contains(null)) {
			new Thread(new CnKeyboardPreloadTask(activity)).start();
		} else {
			activity.handler.sendEmptyMessage(1);
		}
	}
}
