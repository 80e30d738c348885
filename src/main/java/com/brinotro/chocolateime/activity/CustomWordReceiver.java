package com.brinotro.chocolateime.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The custom phrase screen closes when another input method is chosen, and lists the phrases anew
 * when the user's data is cleared.
 */
class CustomWordReceiver extends BroadcastReceiver {
	final CustomWordActivity activity;

	CustomWordReceiver(CustomWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other action reloads the list, so only this and the data-cleared broadcast may reach
		// it.
		if ("android.intent.action.switch_other_input_method".equals(intent.getAction())) {
			activity.finish();
		} else {
			activity.loadWords();
			activity.adapter.notifyDataSetChanged();
			// The list is reloaded before it is redrawn. Editing is ended because the edited row
			// may be gone.
			activity.cancelEditing();
		}
	}
}
