package com.brinotro.chocolateime.activity;

import android.view.ViewTreeObserver;

/**
 * Once the section's screen is laid out (the first time): its controls are filled in, and the
 * "默认" bubble may show, now that the bars have their places.
 */
class SettingsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final GeekModeSpecialSettingsActivity activity;

	SettingsLayoutListener(GeekModeSpecialSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// The listener stays registered, so this flag limits the fill-in to the first layout.
		if (!activity.hasInitialized) {
			activity.hasInitialized = true;
			activity.popupEnabled = true;
			activity.applySettingsTab();
		}
	}
}
