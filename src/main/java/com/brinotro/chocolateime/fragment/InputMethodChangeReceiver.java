package com.brinotro.chocolateime.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The system's input methods changed (enabled or selected): the welcome tab shows its steps anew.
 */
class InputMethodChangeReceiver extends BroadcastReceiver {
	final WelcomeHomeFragment fragment;

	InputMethodChangeReceiver(WelcomeHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Every change leads to a full refresh, whatever its kind; the intent is not read.
		fragment.refreshState();
	}
}
