package com.brinotro.chocolateime.activity;

import android.view.ViewTreeObserver;

/**
 * Once the menu's rows are laid out: the sections are greyed out while geek mode is off.
 */
class GeekLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final GeekActivity activity;

	GeekLayoutListener(GeekActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Removed on its first call so it runs once; greying waits for layout because the rows
		// exist only after it.
		activity.recoveryText.getViewTreeObserver().removeGlobalOnLayoutListener(activity.layoutListener);
		activity.setItemsEnabled(KeyboardSettings.isGeekModeOpen());
	}
}
