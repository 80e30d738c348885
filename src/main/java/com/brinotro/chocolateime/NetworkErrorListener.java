package com.brinotro.chocolateime;

import android.content.DialogInterface;

/**
 * The OK of the "update check failed" dialog.
 */
class NetworkErrorListener implements DialogInterface.OnClickListener {
	final UpdateCheckCallback owner;

	NetworkErrorListener(UpdateCheckCallback updateCheckCallback) {
		owner = updateCheckCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// OK only closes the dialog; nothing is retried, and which is not read.
		dialog.dismiss();
	}
}
