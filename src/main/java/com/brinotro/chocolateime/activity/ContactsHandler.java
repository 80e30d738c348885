package com.brinotro.chocolateime.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The contacts screen's delayed steps, a second after the progress shows: 0 loads the contacts,
 * 1 clears them.
 */
class ContactsHandler extends Handler {
	final ContactsLoadClearActivity activity;

	ContactsHandler(ContactsLoadClearActivity activity) {
		// Bound to the main looper, so the activity's steps run on the UI thread whichever thread
		// sends.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.startContactsLoad();
			break;
		case 1:
			activity.clearContactsLib();
			// Any other what is ignored.
			break;
		}
	}
}
