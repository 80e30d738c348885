package com.brinotro.chocolateime.handwriting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The board's pen-up timer: message 0 comes when the pen has stayed up for the fade offset, and
 * the strokes written go to the recogniser.
 */
class HandwritingMessageHandler extends Handler {

	final HandwritingPopup popup;

	HandwritingMessageHandler(HandwritingPopup popup) {
		// Bound to the main looper, so the recogniser and the keyboard are touched on the UI
		// thread, whichever thread made the handler.
		super(Looper.getMainLooper());
		this.popup = popup;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			HandwritingRecognizer.getInstance().recognize(new RecognitionResultHandler(this));
			// with nothing to pick (an empty, backspace or return result) the board is back for writing
			popup.ime.updateHandwritingBoard();
		}
	}
}
