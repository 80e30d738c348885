package com.brinotro.chocolateime.activity;

import android.content.DialogInterface;

/**
 * The restore confirmed: the progress shows, then the defaults are restored.
 */
class RecoveryConfirmListener implements DialogInterface.OnClickListener {
	final GeekActivity activity;

	RecoveryConfirmListener(GeekActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The activity shows the progress and does the restoring; only the start happens here.
		activity.showRecoveryProgress();
	}
}
