package com.brinotro.chocolateime;

/** The keyboard's input state, as the parts around LatinIME see it. */
public class InputState {

	private final LatinIME ime;

	InputState(LatinIME ime) {
		this.ime = ime;
	}

	/** Input is locked while the size adjuster is open over the keys. */
	public boolean isLocked() {
		return ime.isTouchLocked();
	}
}
