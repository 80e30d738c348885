package com.brinotro.chocolateime;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the keyboard size adjuster: dragging its handles, Finish and Reset.
 */
class ScaleTouchListener implements View.OnTouchListener {
	final LatinIME ime;

	ScaleTouchListener(LatinIME ime) {
		this.ime = ime;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The masked action drops the pointer index bits. The result tells the view whether the
		// touch was consumed.
		return ime.onScaleTouch(event.getActionMasked(), event.getX(), event.getY());
	}
}
