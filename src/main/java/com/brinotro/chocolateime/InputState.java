package com.brinotro.chocolateime;

/**
 * The keyboard's input state, as the parts around LatinIME see it (0 while no input step is under
 * way).
 */
public class InputState {

	private final LatinIME ime;
	private int state;

	InputState(LatinIME ime) {
		this.ime = ime;
	}

	int getState() {
		return state;
	}

	/** Input is locked while the size adjuster is open over the keys. */
	public boolean isLocked() {
		// Reads the adjuster's visibility on each call, so it follows the adjuster without being
		// told.
		return ime.isTouchLocked();
	}
}
