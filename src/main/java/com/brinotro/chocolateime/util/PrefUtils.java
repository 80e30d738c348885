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

	public static void putBoolean(String key, boolean value) {
		getPrefs().edit().putBoolean(key, value).commit();
	}

	public static void putInt(String key, int value) {
		getPrefs().edit().putInt(key, value).commit();
	}

	/** Whether all ten pinyin fuzzy pairs are saved as on ("pinyin_fuzzy_value"). */
	public static boolean isPinyinFuzzyAllSelected() {
		return getInt("pinyin_fuzzy_value", 0) == 0x1f1f;
	}
}
