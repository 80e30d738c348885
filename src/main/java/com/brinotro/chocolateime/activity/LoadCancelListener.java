/*
 * Cancel closes the load dialog held in the activity's dialog field and loads nothing.
 */
package com.brinotro.chocolateime.activity;

import android.content.DialogInterface;

/**
 * The load dialog's "cancel": the dialog closes.
 */
class LoadCancelListener implements DialogInterface.OnClickListener {
	final ContactsLoadClearActivity activity;

	LoadCancelListener(ContactsLoadClearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialog.dismiss();
	}
}
