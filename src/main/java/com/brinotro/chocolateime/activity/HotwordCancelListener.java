package com.brinotro.chocolateime.activity;

import android.content.DialogInterface;

/**
 * Cancel while the hot words are asked for: the request not yet sent is dropped.
 */
class HotwordCancelListener implements DialogInterface.OnClickListener {
	final HotwordUpdateActivity activity;

	HotwordCancelListener(HotwordUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Message 1 is the pending hot-word fetch. Only a queued fetch is dropped; one already
		// running goes on.
		activity.handler.removeMessages(1);
		activity.progressDialog.dismiss();
	}
}
