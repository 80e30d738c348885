package com.brinotro.chocolateime.activity;

import android.content.DialogInterface;

/**
 * The load dialog's "ok": the contacts load behind a progress dialog.
 */
class LoadConfirmListener implements DialogInterface.OnClickListener {
	final ContactsLoadClearActivity activity;

	LoadConfirmListener(ContactsLoadClearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The activity runs the load and shows its progress; only the start happens here.
		activity.loadContacts();
	}
}
