package com.brinotro.chocolateime.util;

/**
 * Counts how often the keyboard's features are used, per event id, in the app's preferences
 * ("usage_<id>"); nothing is sent anywhere.
 */
public class UsageStats {

	public static void record(int eventId) {
		String key = "usage_" + eventId;
		// A key not yet saved counts as 0, so the first record stores 1.
		PrefUtils.putInt(key, PrefUtils.getInt(key, 0) + 1);
	}
}
