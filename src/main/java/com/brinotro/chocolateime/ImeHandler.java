package com.brinotro.chocolateime;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The keyboard's messages: 28, the emoji pack is unpacked.
 */
class ImeHandler extends Handler {
	final LatinIME ime;

	ImeHandler(LatinIME ime) {
		super(Looper.getMainLooper());
		this.ime = ime;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 28) {
			ime.onEmojiReady();
		}
	}
}
