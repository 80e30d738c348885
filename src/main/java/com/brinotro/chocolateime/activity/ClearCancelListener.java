/*
 * Cancel handler for the contacts clear dialog; nothing is cleared.
 */
package com.brinotro.chocolateime.activity;

import android.content.DialogInterface;

/**
 * The clear dialog's "cancel": the dialog closes.
 */
class ClearCancelListener implements DialogInterface.OnClickListener {
	final ContactsLoadClearActivity activity;

	ClearCancelListener(ContactsLoadClearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismisses the activity's dialog field rather than the dialog argument, so that field
		// must hold the dialog being shown.
		activity.dialog.dismiss();
	}
}
