package com.brinotro.chocolateime;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The keyboard's messages: 13, the cloud's candidates are hidden; 28, the emoji pack is unpacked.
 */
class ImeHandler extends Handler {
	final LatinIME ime;

	ImeHandler(LatinIME ime) {
		// Bound to the main looper, so messages 13 and 28 are handled on the UI thread whatever
		// thread posts them.
		super(Looper.getMainLooper());
		this.ime = ime;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 13) {
			ime.hideCloudSuggestions();
		} else if (msg.what == 28) {
			ime.onEmojiReady();
		}
	}
}
