/*
 * Cancel handler for the clear-scene-words dialog: only the dialog closes, and the stored scene
 * words stay.
 */
package com.brinotro.chocolateime.activity;

import android.content.DialogInterface;

/**
 * Cancel of the clear-scene-words dialog.
 */
class ClearWordsCancelListener implements DialogInterface.OnClickListener {
	final SceneSensitiveActivity activity;

	ClearWordsCancelListener(SceneSensitiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Closes the dialog passed in; the activity is not touched.
		dialog.dismiss();
	}
}
