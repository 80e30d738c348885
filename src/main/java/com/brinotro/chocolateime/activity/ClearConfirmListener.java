package com.brinotro.chocolateime.activity;

import android.content.DialogInterface;

/**
 * The clear dialog's "ok": the contacts are cleared behind a progress dialog.
 */
class ClearConfirmListener implements DialogInterface.OnClickListener {
	final ContactsLoadClearActivity activity;

	ClearConfirmListener(ContactsLoadClearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the progress is shown here; the clearing itself is ContactsHandler's message 1.
		activity.showClearProgress();
	}
}
