package com.brinotro.chocolateime;

/*
 * STAND-IN. The real Engine wraps a native input engine (a JNI library with the *Native methods)
 * that this tree does not have. This stand-in keeps the class and member names and does the work
 * in plain Java; it loads no language databases.
 */
public class Engine {

	/** Whether the language is written in an Indic script, whose multitap the engine answers. */
	public static boolean isIndicLanguage(Language language) {
		switch (language) {
		case CS_LANG_HINDI:
		case CS_LANG_HINGLISH:
		case CS_LANG_BENGALI:
		case CS_LANG_ASSAMESE:
		case CS_LANG_GUJARATI:
		case CS_LANG_PUNJABI:
		case CS_LANG_MARATHI:
		case CS_LANG_NEPALI:
		case CS_LANG_ORIYA:
		case CS_LANG_TAMIL:
		case CS_LANG_TELUGU:
		case CS_LANG_KANNADA:
		case CS_LANG_MALAYALAM:
			return true;
		default:
			return false;
		}
	}

	/**
	 * The multitap characters of a key for an Indic language, given the key pressed before it.
	 * Without the engine's language databases there is no answer: null, so the caller uses the
	 * key's resource labels.
	 */
	public static String indicQueryMultitapNative(int language, char lastKey, char key) {
		return null;
	}

	/** The id of the loaded language database: 0, none, so every language uses its default labels. */
	public static int getCurrentLDBIdNative() {
		return 0;
	}
}
