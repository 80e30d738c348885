package com.brinotro.chocolateime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * The new-version notification's tap: downloads the version it told of, as the update dialog's OK
 * does.
 */
public class CommonReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// With no update response held, the tap does nothing.
		if ("android.intent.action.START_DOWNLOAD_NEW_VERSION".equals(intent.getAction())
				&& LatinIME.pendingUpdateResponse != null) {
			// The listener is built without a dialog and called with none, as if OK had been
			// pressed.
			new UpdateDownloadClickListener(null, LatinIME.pendingUpdateResponse).onClick(null,
					DialogInterface.BUTTON_POSITIVE);
		}
	}
}
