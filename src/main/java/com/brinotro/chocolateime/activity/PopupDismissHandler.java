package com.brinotro.chocolateime.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1, a moment after a seek bar is let go: the "默认" bubble closes.
 */
class PopupDismissHandler extends Handler {
	final GeekModeSpecialSettingsActivity activity;

	PopupDismissHandler(GeekModeSpecialSettingsActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Runs on the main looper, so the bubble closes on the UI thread. Other codes are ignored.
		if (msg.what == 1) {
			activity.dismissPopup();
		}
	}
}
