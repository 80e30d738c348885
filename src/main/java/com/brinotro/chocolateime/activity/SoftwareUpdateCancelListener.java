package com.brinotro.chocolateime.activity;

import android.content.DialogInterface;

import com.brinotro.chocolateime.update.UpdateManager;

/**
 * Cancel while the update check runs: the check is not sent, or its answer is not shown.
 */
class SoftwareUpdateCancelListener implements DialogInterface.OnClickListener {
	final HotwordUpdateActivity activity;

	SoftwareUpdateCancelListener(HotwordUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Drops a check not yet sent. onDismiss covers one already under way, so its answer isn't
		// shown.
		activity.handler.removeMessages(0);
		UpdateManager.getInstance().onDismiss();
		activity.progressDialog.dismiss();
	}
}
