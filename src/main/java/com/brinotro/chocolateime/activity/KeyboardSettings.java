package com.brinotro.chocolateime.activity;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.theme.KeyboardTheme;
import com.brinotro.chocolateime.util.PrefUtils;

/**
 * The geek-mode settings (GeekModeSpecialSettingsActivity), with the defaults its screens give.
 */
public final class KeyboardSettings {

	/** The keys of the values below, which "restore defaults" removes. */
	public static final String[] KEYS = { "key_sound_volume", "key_vibrate_strength", "night_mode_darkness",
			"key_font_cn_system", "key_font_en_system", "key_label_size", "key_label_uppercase",
			"candidate_text_size", "candidate_light_color", "candidate_light_default_color",
			"candidate_dark_color", "candidate_dark_default_color", "auto_show_punctuations", "handwrite_color",
			"handwrite_default_color", "handwrite_thickness", "handwrite_pen_up_time" };

	/** Whether geek mode is on: its menu's sections can be opened ("geek_mode_open"). */
	public static boolean isGeekModeOpen() {
		return PrefUtils.getBoolean("geek_mode_open", false);
	}

	/** Whether the keys sound: the options tab's key sound ("sound_on"). */
	public static boolean isSoundOn() {
		// "sound_on" is not in KEYS, so a restore leaves it.
		return PrefUtils.getBoolean("sound_on", true);
	}

	/** The key sound's volume, 0 (none) to 7 ("key_sound_volume"). */
	public static int getSoundVolume() {
		// Defaults apply while a key is absent, which is also what "restore defaults" (removing
		// KEYS) gives. Setters store values as given; ranges are not checked here.
		return PrefUtils.getInt("key_sound_volume", 5);
	}

	static void setSoundVolume(int volume) {
		PrefUtils.putInt("key_sound_volume", volume);
	}

	/** How strongly a key vibrates, 0 (not at all) to 10 ("key_vibrate_strength"). */
	public static int getVibrateStrength() {
		return PrefUtils.getInt("key_vibrate_strength", 7);
	}

	static void setVibrateStrength(int strength) {
		PrefUtils.putInt("key_vibrate_strength", strength);
	}

	/** How much darker the keyboard is drawn in night mode, 20 (bright) to 100 (dark) ("night_mode_darkness"). */
	public static int getNightModeDarkness() {
		// 60 must equal the default NightModeSeekListener reports (bar 40 + 20).
		return PrefUtils.getInt("night_mode_darkness", 60);
	}

	static void setNightModeDarkness(int darkness) {
		PrefUtils.putInt("night_mode_darkness", darkness);
	}

	/** Whether the Chinese keyboards' keys use the system font, else the custom one ("key_font_cn_system"). */
	public static boolean isSystemFontCn() {
		return PrefUtils.getBoolean("key_font_cn_system", true);
	}

	static void setSystemFontCn(boolean system) {
		PrefUtils.putBoolean("key_font_cn_system", system);
	}

	/** Whether the English keyboards' keys use the system font, else the custom one ("key_font_en_system"). */
	public static boolean isSystemFontEn() {
		return PrefUtils.getBoolean("key_font_en_system", true);
	}

	static void setSystemFontEn(boolean system) {
		PrefUtils.putBoolean("key_font_en_system", system);
	}

	/** The key labels' size, 12 to 28 ("key_label_size"). */
	public static int getKeyLabelSize() {
		return PrefUtils.getInt("key_label_size", 20);
	}

	static void setKeyLabelSize(int size) {
		PrefUtils.putInt("key_label_size", size);
	}

	/** Whether the keys show their letters in capitals ("key_label_uppercase"). */
	public static boolean isKeyLabelUppercase() {
		return PrefUtils.getBoolean("key_label_uppercase", false);
	}

	static void setKeyLabelUppercase(boolean uppercase) {
		PrefUtils.putBoolean("key_label_uppercase", uppercase);
	}

	/** The candidates' text size in sp, 12 to 26 ("candidate_text_size"). */
	public static int getCandidateTextSize() {
		return PrefUtils.getInt("candidate_text_size", 20);
	}

	static void setCandidateTextSize(int size) {
		PrefUtils.putInt("candidate_text_size", size);
	}

	/**
	 * The candidates' colour on the light themes ("candidate_light_color"), the default while its
	 * "default colour" box is ticked.
	 */
	public static int getCandidateLightColor() {
		// The resource colour is both the default and the fallback when no colour was ever stored.
		int color = ChocolateIME.appContext.getResources().getColor(R.color.candidate_normal);
		// While the box is ticked, the stored colour is kept but ignored, so clearing the box
		// brings it back.
		return isCandidateLightDefaultColor() ? color : PrefUtils.getInt("candidate_light_color", color);
	}

	static void setCandidateLightColor(int color) {
		PrefUtils.putInt("candidate_light_color", color);
	}

	/** Whether the candidates have the theme's colour on the light themes ("candidate_light_default_color"). */
	public static boolean isCandidateLightDefaultColor() {
		return PrefUtils.getBoolean("candidate_light_default_color", true);
	}

	static void setCandidateLightDefaultColor(boolean useDefault) {
		PrefUtils.putBoolean("candidate_light_default_color", useDefault);
	}

	/**
	 * The candidates' colour on the dark theme ("candidate_dark_color"), the default while its
	 * "default colour" box is ticked.
	 */
	public static int getCandidateDarkColor() {
		int color = ChocolateIME.appContext.getResources().getColor(R.color.candidate_text_color_google);
		// Same rule as the light colour: a ticked box hides the stored value without removing it.
		return isCandidateDarkDefaultColor() ? color : PrefUtils.getInt("candidate_dark_color", color);
	}

	static void setCandidateDarkColor(int color) {
		PrefUtils.putInt("candidate_dark_color", color);
	}

	/** Whether the candidates have the theme's colour on the dark theme ("candidate_dark_default_color"). */
	public static boolean isCandidateDarkDefaultColor() {
		return PrefUtils.getBoolean("candidate_dark_default_color", true);
	}

	static void setCandidateDarkDefaultColor(boolean useDefault) {
		PrefUtils.putBoolean("candidate_dark_default_color", useDefault);
	}

	/**
	 * Whether the strip offers punctuation after a Chinese word is typed: the settings tab's "auto
	 * punctuation" ("auto_show_punctuations").
	 */
	public static boolean isAutoShowPunctuations() {
		return PrefUtils.getBoolean("auto_show_punctuations", true);
	}

	static void setAutoShowPunctuations(boolean on) {
		PrefUtils.putBoolean("auto_show_punctuations", on);
	}

	/** The handwriting ink's colour ("handwrite_color"), the theme's while its "default colour" box is ticked. */
	public static int getHandwriteColor() {
		// The theme colour is read at call time, so the default follows the current theme.
		return isHandwriteDefaultColor() ? KeyboardTheme.handwritingColor : PrefUtils.getInt("handwrite_color", KeyboardTheme.handwritingColor);
	}

	static void setHandwriteColor(int color) {
		PrefUtils.putInt("handwrite_color", color);
	}

	/** Whether the handwriting ink has the theme's colour ("handwrite_default_color"). */
	public static boolean isHandwriteDefaultColor() {
		// Defaults to true, so the theme's ink is used until a colour is picked.
		return PrefUtils.getBoolean("handwrite_default_color", true);
	}

	static void setHandwriteDefaultColor(boolean useDefault) {
		PrefUtils.putBoolean("handwrite_default_color", useDefault);
	}

	/** The handwriting stroke's width, 1 to 10 dp ("handwrite_thickness"). */
	public static int getHandwriteThickness() {
		// In dp; the default 3 sits inside the 1 to 10 range.
		return PrefUtils.getInt("handwrite_thickness", 3);
	}

	static void setHandwriteThickness(int dp) {
		PrefUtils.putInt("handwrite_thickness", dp);
	}

	/** How long the pen stays up before the strokes are read, 200 to 2000 ms ("handwrite_pen_up_time"). */
	public static int getHandwritePenUpTime() {
		// 500 must equal the default PenUpTimeSeekListener reports.
		return PrefUtils.getInt("handwrite_pen_up_time", 500);
	}

	static void setHandwritePenUpTime(int ms) {
		PrefUtils.putInt("handwrite_pen_up_time", ms);
	}
}
