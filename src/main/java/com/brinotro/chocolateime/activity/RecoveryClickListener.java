package com.brinotro.chocolateime.activity;

import android.view.View;

/**
 * "Restore defaults" tapped: the user is asked to confirm.
 */
class RecoveryClickListener implements View.OnClickListener {
	final GeekActivity activity;

	RecoveryClickListener(GeekActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing is restored until the dialog's confirm button is tapped.
		activity.showRecoveryConfirmDialog();
	}
}
