/*
 * Closes the forced-update dialog when its cancel button is tapped; unlike the update button, it
 * starts no version check.
 */
package com.brinotro.chocolateime;

import android.content.DialogInterface;

/**
 * The "cancel" button of the forced-update dialog.
 */
class ForceUpdateCancelListener implements DialogInterface.OnClickListener {
	final CloudSuggestionListener listener;

	ForceUpdateCancelListener(CloudSuggestionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
