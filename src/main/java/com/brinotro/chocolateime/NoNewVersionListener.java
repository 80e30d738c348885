package com.brinotro.chocolateime;

import android.content.DialogInterface;

/**
 * The OK of the "no new version" dialog.
 */
class NoNewVersionListener implements DialogInterface.OnClickListener {
	final UpdateCheckCallback owner;

	NoNewVersionListener(UpdateCheckCallback updateCheckCallback) {
		owner = updateCheckCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// OK only closes the dialog; which button was pressed changes nothing.
		dialog.dismiss();
	}
}
