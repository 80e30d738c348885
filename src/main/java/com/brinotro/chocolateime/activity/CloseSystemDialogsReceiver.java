package com.brinotro.chocolateime.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Home or the recent apps was pressed: the wizard closes; it comes again when the keyboard is
 * selected while its choices are not saved.
 */
class CloseSystemDialogsReceiver extends BroadcastReceiver {
	final CNInputModeActivity activity;

	CloseSystemDialogsReceiver(CNInputModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any broadcast it receives finishes the wizard. The intent is not checked, so its
		// registration decides what triggers it.
		activity.finish();
	}
}
