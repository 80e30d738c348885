/*
 * The OK button of the restore-finished dialog only dismisses that dialog; no setting changes.
 */
package com.brinotro.chocolateime.activity;

import android.content.DialogInterface;

/**
 * The "done" dialog's "OK": it closes.
 */
class RecoveryDoneListener implements DialogInterface.OnClickListener {
	final GeekActivity activity;

	RecoveryDoneListener(GeekActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
