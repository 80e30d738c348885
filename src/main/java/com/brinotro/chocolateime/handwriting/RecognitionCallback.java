package com.brinotro.chocolateime.handwriting;

import java.util.List;

/**
 * The recogniser's answer: the code (0 done, 1 the engine failed to start, 2 not authorised, 3 or 4
 * the authorisation expired) and the characters it read, best first; a single "\b" or "\r" is a
 * backspace or return gesture.
 */
public interface RecognitionCallback {
	/**
	 * Implemented by RecognitionResultHandler, which the pen-up timer hands to the recogniser.
	 */
	void onResult(int what, List list);
}
