package com.brinotro.chocolateime;

import android.content.DialogInterface;
import android.view.View;

/**
 * The negative button of a CustomDialog: tells the listener, if any, then closes the dialog.
 */
class DialogNegativeListener implements View.OnClickListener {
	final CustomDialog dialog;
	final DialogInterface.OnClickListener listener;

	DialogNegativeListener(CustomDialog dialog, DialogInterface.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The listener runs before dismiss, while the dialog is still open. The dialog closes even
		// without a listener.
		if (listener != null) {
			listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
		}
		dialog.dismiss();
	}
}
