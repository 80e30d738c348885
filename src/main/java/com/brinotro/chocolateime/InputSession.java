/*
 * Registers broadcast receivers with a context and remembers them, so one call to
 * unregisterListeners drops every one and empties the list.
 */
package com.brinotro.chocolateime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners the keyboard registers while it runs, dropped together when it stops.
 */
class InputSession {

	private final List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();

	void registerListener(Context context, BroadcastReceiver receiver, IntentFilter filter) {
		context.registerReceiver(receiver, filter);
		receivers.add(receiver);
	}

	void unregisterListeners(Context context) {
		for (BroadcastReceiver receiver : receivers) {
			context.unregisterReceiver(receiver);
		}
		// Clearing keeps a second call from unregistering the same receivers again.
		receivers.clear();
	}
}
