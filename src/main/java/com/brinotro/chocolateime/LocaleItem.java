package com.brinotro.chocolateime;

import java.util.Locale;

/**
 * A language offered in the language list: its display label and locale.
 */
class LocaleItem {
	final String label;
	final Locale locale;

	LocaleItem(String label, Locale locale) {
		this.label = label;
		this.locale = locale;
	}

	/**
	 * Gives the label alone, so a list that draws items by toString shows the label.
	 */
	@Override
	public String toString() {
		return label;
	}
}
