package com.brinotro.chocolateime.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the screen when the user switches to another input method.
 */
class SwitchInputReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	SwitchInputReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Every broadcast this receiver gets closes the screen; the intent is not inspected.
		activity.finish();
	}
}
