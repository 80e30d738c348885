package com.brinotro.chocolateime.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 checks for a new app version, message 1 fetches the hot words.
 */
class HotwordUpdateHandler extends Handler {
	final HotwordUpdateActivity activity;

	HotwordUpdateHandler(HotwordUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other codes are ignored. The cancel listeners remove 0 or 1 to drop a pending step.
		switch (msg.what) {
		case 0:
			activity.checkSoftwareUpdate();
			break;
		case 1:
			activity.downloadHotword();
			break;
		}
	}
}
