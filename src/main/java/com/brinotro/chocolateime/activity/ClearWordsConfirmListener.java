package com.brinotro.chocolateime.activity;

import android.content.DialogInterface;

/**
 * OK of the clear-scene-words dialog: the stored scene words are cleared.
 */
class ClearWordsConfirmListener implements DialogInterface.OnClickListener {
	final SceneSensitiveActivity activity;

	ClearWordsConfirmListener(SceneSensitiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Clears before closing, so the dialog stays up until the clear returns on this thread.
		activity.clearSceneWords();
		dialog.dismiss();
	}
}
