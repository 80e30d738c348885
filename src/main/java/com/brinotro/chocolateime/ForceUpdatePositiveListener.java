package com.brinotro.chocolateime;

import android.content.DialogInterface;

/**
 * The "update" button of the forced-update dialog: the keyboard checks for a newer version,
 * showing the answer in its dialogs.
 */
class ForceUpdatePositiveListener implements DialogInterface.OnClickListener {
	final CloudSuggestionListener listener;

	ForceUpdatePositiveListener(CloudSuggestionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissed first; a manual check opens its own progress dialog, after closing any earlier
		// one.
		dialog.dismiss();
		listener.ime.checkUpdate(true);
	}
}
