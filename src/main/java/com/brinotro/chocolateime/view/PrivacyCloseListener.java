/*
 * Closes the dialog it was built with when its view is tapped, and holds no other state.
 */
package com.brinotro.chocolateime.view;

import android.view.View;

/**
 * The privacy statement's close button.
 */
class PrivacyCloseListener implements View.OnClickListener {
	final PrivacyStatementDialog dialog;

	PrivacyCloseListener(PrivacyStatementDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
