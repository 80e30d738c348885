package com.brinotro.chocolateime.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brinotro.chocolateime.ChocolateIME;

/**
 * Static access to the application's default shared preferences.
 */
public class PrefUtils {

	private static SharedPreferences getPrefs() {
		return PreferenceManager.getDefaultSharedPreferences(ChocolateIME.appContext);
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return getPrefs().getBoolean(key, defValue);
	}

	public static int getInt(String key, int defValue) {
		return getPrefs().getInt(key, defValue);
	}
}
