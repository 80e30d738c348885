package com.brinotro.chocolateime.view;

import android.content.DialogInterface;

/**
 * The phrase dialog's "cancel" button; the dialog closes itself.
 */
class CancelListener implements DialogInterface.OnClickListener {
	final CustomWordDialog owner;

	CancelListener(CustomWordDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancels through the owner, not through the dialog passed in.
		owner.cancel();
	}
}
