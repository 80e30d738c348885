package com.brinotro.chocolateime;

import com.brinotro.chocolateime.handwriting.HandwritingListener;
import com.brinotro.chocolateime.handwriting.HandwritingRecognizer;

/** A stroke cancelled on the handwriting board: the writing is dropped (the board drops its ink). */
class HandwritingCancelListener implements HandwritingListener {

	@Override
	public void onCancelled() {
		// Ends the recognizer's current round, as hiding the board does in LatinIME.
		HandwritingRecognizer.getInstance().onRecognitionFinished();
	}
}
