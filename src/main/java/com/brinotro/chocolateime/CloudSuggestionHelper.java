package com.brinotro.chocolateime;

import com.brinotro.chocolateime.util.PrefUtils;

/**
 * The cloud candidates the user picked, kept on the device: the next time the same pinyin is
 * typed, the word picked comes first without waiting for the cloud.
 */
class CloudSuggestionHelper {

	/**
	 * One preference per pinyin, keyed by this prefix and the composing text.
	 */
	private static final String PREFIX = "cloud_hit_";

	/** The word picked for this pinyin, or null. */
	static String findSuggestion(String composing) {
		if (composing == null || composing.length() == 0) {
			return null;
		}
		return PrefUtils.getString(PREFIX + composing, null);
	}

	/** Keeps the cloud candidate picked for this pinyin. */
	static void saveSuggestion(String composing, String word) {
		// A later pick for the same pinyin replaces the earlier one; commit writes before it
		// returns.
		PrefUtils.getPreferences().edit().putString(PREFIX + composing, word).commit();
	}
}
