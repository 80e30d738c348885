package com.brinotro.chocolateime;

import android.content.DialogInterface;

/**
 * The "update" button of the forced-update dialog: the settings app opens, where the app is
 * updated.
 */
class ForceUpdatePositiveListener implements DialogInterface.OnClickListener {
	final CloudSuggestionListener listener;

	ForceUpdatePositiveListener(CloudSuggestionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		listener.ime.openImeSettings();
	}
}
