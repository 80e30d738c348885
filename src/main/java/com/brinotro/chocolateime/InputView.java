package com.brinotro.chocolateime;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The set of keyboard layouts, one per input language the user selected ("selected_languages",
 * written by InputLanguageSelection). The first is the one in use.
 */
public class InputView {

	private final List<Locale> locales = new ArrayList<Locale>();

	/**
	 * @param selectedLanguages codes such as "zh_CN,en,"; with none, Simplified Chinese alone.
	 */
	public InputView(String selectedLanguages) {
		if (selectedLanguages != null) {
			for (String code : selectedLanguages.split(",")) {
				if (code.length() == 2) {
					locales.add(new Locale(code));
				} else if (code.length() == 5) {
					locales.add(new Locale(code.substring(0, 2), code.substring(3, 5)));
				}
			}
		}
		if (locales.isEmpty()) {
			locales.add(Locale.SIMPLIFIED_CHINESE);
		}
	}

	public Locale getLocale() {
		return locales.get(0);
	}

	public int getLayoutCount() {
		return locales.size();
	}

	/** The text with its first letter in upper case. */
	public static String capitalize(String text) {
		if (text == null || text.length() == 0) {
			return text;
		}
		return text.substring(0, 1).toUpperCase() + text.substring(1);
	}
}
