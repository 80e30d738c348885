package com.brinotro.chocolateime.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.activity.KeyboardSettings;

/**
 * Static access to the application's default shared preferences.
 */
public class PrefUtils {

	public static SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(ChocolateIME.appContext);
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return getPreferences().getBoolean(key, defValue);
	}

	public static String getString(String key, String defValue) {
		return getPreferences().getString(key, defValue);
	}

	public static int getInt(String key, int defValue) {
		return getPreferences().getInt(key, defValue);
	}

	public static int getInt(String key) {
		return getInt(key, 0);
	}

	public static boolean contains(String key) {
		return getPreferences().contains(key);
	}

	public static void putBoolean(String key, boolean value) {
		// commit() writes to storage before it returns, so the value is saved once the call ends.
		// The same holds for every put here.
		getPreferences().edit().putBoolean(key, value).commit();
	}

	public static void putInt(String key, int value) {
		getPreferences().edit().putInt(key, value).commit();
	}

	public static void putString(String key, String value) {
		getPreferences().edit().putString(key, value).commit();
	}

	/** The file's length in bytes, 0 when it is missing. */
	public static long getFileLength(String path) {
		return new java.io.File(path).length();
	}

	/** The version of the emoji pictures copied into the app's picture folder. */
	public static int getEmojiDirVersion() {
		// 0 until setEmojiDirVersion first runs.
		return getInt("emoji_dir_version", 0);
	}

	public static void setEmojiDirVersion(int version) {
		putInt("emoji_dir_version", version);
	}

	/** Whether the keyboard-type popup must be built anew (its size or items changed). */
	public static boolean needsInputTypeRefresh() {
		return getBoolean("input_type_refresh", false);
	}

	public static void setNeedsInputTypeRefresh(boolean refresh) {
		putBoolean("input_type_refresh", refresh);
	}

	/** Whether the keyboard preview pictures are up to date with the theme. */
	public static void setPreviewCacheValid(boolean valid) {
		putBoolean("preview_cache_valid", valid);
	}

	public static boolean isPreviewCacheValid() {
		return getBoolean("preview_cache_valid", false);
	}

	/** The theme the preview pictures were rendered for; -1 while they are rendered anew. */
	public static void setThemeIndex(int index) {
		putInt("preview_theme_index", index);
	}

	/** The Wi-Fi option of the user-experience plan ("wifi_valid"). */
	public static boolean getWifiValid(boolean defValue) {
		// The caller chooses the default that applies when the key is unset.
		return getBoolean("wifi_valid", defValue);
	}

	public static void setWifiValid(boolean valid) {
		putBoolean("wifi_valid", valid);
	}

	/** Whether any pinyin fuzzy pair is on ("pinyin_fuzzy_state"). */
	public static boolean isFuzzyEnabled() {
		return getBoolean("pinyin_fuzzy_state", false);
	}

	/** Pinyin association shows whole sentences ("spell_continuously"). */
	public static boolean isSpellContinuously() {
		return getBoolean("spell_continuously", false);
	}

	public static void setSpellContinuously(boolean on) {
		putBoolean("spell_continuously", on);
	}

	// ---- geek mode

	/** Geek mode on or off ("geek_mode_open"): the settings show its menu, whose sections then open. */
	public static void setGeekModeOpen(boolean open) {
		putBoolean("geek_mode_open", open);
	}

	/** The options tab's own switches and choices, which "restore defaults" removes too. */
	private static final String[] OPTION_KEYS = { "vibrate_on", "sound_on", "test_cloud_lib_on", "auto_cap",
			"spell_continuously", "association_mode", "key_press_rhythm_sensitive", "smart_english_auto_add_space",
			"cloud_input" };

	/**
	 * Back to the default settings: the geek-mode values and the options tab's are removed, so
	 * their defaults apply.
	 */
	public static void restoreDefaults() {
		SharedPreferences.Editor editor = getPreferences().edit();
		// This KeyboardSettings is the one in the activity package, not theme.KeyboardSettings.
		for (String key : KeyboardSettings.KEYS) {
			editor.remove(key);
		}
		for (String key : OPTION_KEYS) {
			editor.remove(key);
		}
		// A single commit applies all the removals together.
		editor.commit();
	}

	/** Whether all ten pinyin fuzzy pairs are saved as on ("pinyin_fuzzy_value"). */
	public static boolean isPinyinFuzzyAllSelected() {
		// Only this exact value counts; any other bit pattern gives false.
		return getInt("pinyin_fuzzy_value", 0) == 0x1f1f;
	}

	// ---- scene words

	/** A scene-word list was found for the place and waits to be added ("has_new_scene_word"). */
	public static void setHasNewSceneWord(boolean value) {
		putBoolean("has_new_scene_word", value);
	}

	/** Whether a scene-word list waits to be added: the one setHasNewSceneWord writes. */
	public static boolean hasNewSceneWord() {
		return getBoolean("has_new_scene_word", false);
	}

	/** The user lets the scene words use the location: the scene feature's switch. */
	public static boolean isGeoLocationAllowed() {
		// Unlike the other switches here, this one defaults to true, so it is on until the user
		// turns it off.
		return getBoolean("scene_sensitive_status", true);
	}

	/** The user asked to be told of new scene words ("scene_sensitive_auto_hint"). */
	public static boolean isUserAllowed() {
		return getBoolean("scene_sensitive_auto_hint", false);
	}

	/** The keyboard has a session with the cloud: the cloud has answered it ("cloud_logged_in"). */
	public static boolean hasLoggedIn() {
		return getBoolean("cloud_logged_in", false);
	}

	/** When the scene words were last checked, in ms. */
	public static long getLastCheckTime() {
		// 0 when the scene words were never checked.
		return getPreferences().getLong("scene_word_check_time", 0);
	}

	public static void setLastCheckTime(long time) {
		getPreferences().edit().putLong("scene_word_check_time", time).commit();
	}
}
