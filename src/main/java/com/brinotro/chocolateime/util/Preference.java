package com.brinotro.chocolateime.util;

/**
 * What the geek-mode screens changed, for the keyboard to take up the next time it shows: the keys
 * (fonts, label size and case), the candidate strip (text size, colours) and the handwriting ink.
 */
public class Preference {

	/**
	 * Kept in memory only, so all three are false again after the process restarts. Nothing here
	 * clears a flag once it is read.
	 */
	private static boolean keyboardUpdateNeeded, candidateUpdateNeeded, handwriteUpdateNeeded;

	public static void setKeyboardUpdateNeeded(boolean needed) {
		keyboardUpdateNeeded = needed;
	}

	public static boolean isKeyboardUpdateNeeded() {
		return keyboardUpdateNeeded;
	}

	public static void setCandidateUpdateNeeded(boolean needed) {
		candidateUpdateNeeded = needed;
	}

	public static boolean isCandidateUpdateNeeded() {
		return candidateUpdateNeeded;
	}

	public static void setHandwriteUpdateNeeded(boolean needed) {
		handwriteUpdateNeeded = needed;
	}

	public static boolean isHandwriteUpdateNeeded() {
		return handwriteUpdateNeeded;
	}
}
