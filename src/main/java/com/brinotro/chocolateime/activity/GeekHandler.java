package com.brinotro.chocolateime.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The restore's delayed step: message 1, a second after the progress shows, restores the defaults.
 */
class GeekHandler extends Handler {
	final GeekActivity activity;

	GeekHandler(GeekActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only message 1 acts; it runs on the main looper.
		if (msg.what == 1) {
			activity.showRecoveryDone();
		}
	}
}
