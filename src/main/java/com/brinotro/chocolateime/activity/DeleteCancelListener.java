package com.brinotro.chocolateime.activity;

import android.content.DialogInterface;

/**
 * The delete dialog's "cancel": the phrase stays; the dialog closes itself.
 */
class DeleteCancelListener implements DialogInterface.OnClickListener {
	final CustomWordItemClickListener row;

	DeleteCancelListener(CustomWordItemClickListener row) {
		this.row = row;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog; nothing of row is read.
		dialog.dismiss();
	}
}
