package com.brinotro.chocolateime;

/**
 * The keyboard's input state (0 while no input step is under way).
 */
class InputState {

	private int state;

	int getState() {
		return state;
	}
}
