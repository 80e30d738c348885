package com.brinotro.chocolateime;

import android.content.DialogInterface;
import android.view.View;

/**
 * The positive button of a CustomDialog: tells the listener, if any, then closes the dialog.
 */
class DialogPositiveListener implements View.OnClickListener {
	final CustomDialog dialog;
	final DialogInterface.OnClickListener listener;

	DialogPositiveListener(CustomDialog dialog, DialogInterface.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The listener runs before dismiss, while the dialog is still open. The dialog closes even
		// without a listener.
		if (listener != null) {
			listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		}
		dialog.dismiss();
	}
}
