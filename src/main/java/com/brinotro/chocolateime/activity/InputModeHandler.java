package com.brinotro.chocolateime.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The preview pictures are ready: 1 the keyboards' (the first step's cards are shown), 2 the
 * themes' (the second step's cards show them).
 */
class InputModeHandler extends Handler {
	final CNInputModeActivity activity;

	InputModeHandler(CNInputModeActivity activity) {
		// Bound to the main looper, so messages from the preload thread run on the UI thread.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// A message that arrives after the step has changed is dropped, so a late result
			// cannot overwrite the other step's cards.
			if (activity.isSelectingInputMode) {
				activity.populatePinyinItems(activity.selectedIndex);
				activity.adapter = new CnInputModeAdapter(activity, activity.items);
				activity.gridView.setAdapter(activity.adapter);
			}
			break;
		case 2:
			if (!activity.isSelectingInputMode) {
				activity.populateThemeItems(activity.selectedIndex);
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
	}
}
