package com.brinotro.chocolateime.activity;

import android.content.DialogInterface;

/**
 * The restore dialog's "cancel": it closes and nothing changes.
 */
class RecoveryCancelListener implements DialogInterface.OnClickListener {
	final GeekActivity activity;

	RecoveryCancelListener(GeekActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismisses the dialog passed in. No setting is touched.
		dialog.dismiss();
	}
}
