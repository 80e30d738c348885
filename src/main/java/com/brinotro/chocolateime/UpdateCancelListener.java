package com.brinotro.chocolateime;

import android.content.DialogInterface;

/**
 * The update dialog's Cancel: the update is not downloaded now.
 */
class UpdateCancelListener implements DialogInterface.OnClickListener {
	final UpdateCheckCallback owner;

	UpdateCancelListener(UpdateCheckCallback updateCheckCallback) {
		owner = updateCheckCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancel only closes the dialog; nothing is stored, so the choice is not remembered.
		dialog.dismiss();
	}
}
