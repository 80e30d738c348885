package com.brinotro.chocolateime.handwriting;

import android.view.MotionEvent;
import android.view.View;

/**
 * The gesture overlay's touches: the overlay has drawn and reported them as it received them; the
 * listener takes them, so that they go no further than the board.
 */
class BoardTouchListener implements View.OnTouchListener {

	BoardTouchListener(HandwritingPopup popup) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// True consumes every touch, down included, so views behind the board get none.
		return true;
	}
}
