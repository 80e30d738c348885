/*
 * Calls updateNewVersionIcon on every broadcast it receives, whatever the intent holds, so the
 * badge is redrawn from the current state.
 */
package com.brinotro.chocolateime.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The new-version state changed: the badge follows.
 */
class NewVersionReceiver extends BroadcastReceiver {
	final HotwordUpdateActivity activity;

	NewVersionReceiver(HotwordUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.updateNewVersionIcon();
	}
}
