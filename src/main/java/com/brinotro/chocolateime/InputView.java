package com.brinotro.chocolateime;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The set of keyboard layouts, one per input language the user selected ("selected_languages",
 * written by InputLanguageSelection), and the one in use.
 */
public class InputView {

	private final List<Locale> locales = new ArrayList<Locale>();
	private int current;

	/**
	 * @param selectedLanguages codes such as "zh_CN,en,"; with none, Simplified Chinese and English.
	 */
	public InputView(String selectedLanguages) {
		if (selectedLanguages != null) {
			// A piece of any length other than 2 or 5 is skipped, an empty one included.
			for (String code : selectedLanguages.split(",")) {
				// Two letters: a language alone ("en").
				if (code.length() == 2) {
					locales.add(new Locale(code));
				} else if (code.length() == 5) {
					// Five letters: language, a separator, country ("zh_CN" gives zh and CN); the
					// separator is not checked.
					locales.add(new Locale(code.substring(0, 2), code.substring(3, 5)));
				}
			}
		}
		// Never empty after this, so getLocale and next always have a layout to index.
		if (locales.isEmpty()) {
			locales.add(Locale.SIMPLIFIED_CHINESE);
			locales.add(Locale.ENGLISH);
		}
	}

	public Locale getLocale() {
		return locales.get(current);
	}

	public int getLayoutCount() {
		return locales.size();
	}

	/** Makes the next layout the one in use, after the last the first. */
	public void next() {
		// Wraps around: with 3 layouts, index 2 goes to 0.
		current = (current + 1) % locales.size();
	}

	/** Makes the first layout of the language ("en", "zh") the one in use; false when there is none. */
	public boolean select(String language) {
		for (int i = 0; i < locales.size(); i++) {
			// Only the language is compared, so "zh" matches zh_CN and zh_TW alike; the first in
			// the list wins.
			if (locales.get(i).getLanguage().equals(language)) {
				current = i;
				return true;
			}
		}
		return false;
	}

	/** The text with its first letter in upper case. */
	public static String capitalize(String text) {
		if (text == null || text.length() == 0) {
			return text;
		}
		return text.substring(0, 1).toUpperCase() + text.substring(1);
	}
}
