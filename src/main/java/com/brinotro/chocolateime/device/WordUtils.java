package com.brinotro.chocolateime.device;

/**
 * Rules for the text of a custom phrase.
 */
public class WordUtils {

	/** The phrase without control characters (line breaks, tabs) and the spaces around it. */
	public static String sanitize(String text) {
		StringBuilder kept = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Drops control characters anywhere in the text, not just at the ends. Then trim
			// removes the outer spaces.
			if (!Character.isISOControl(c)) {
				kept.append(c);
			}
		}
		return kept.toString().trim();
	}

	/** The key a phrase is looked up by: its text in lower case, without spaces. */
	public static String toKey(String text) {
		// For example, "Hello World" gives "helloworld".
		return text.toLowerCase().replaceAll("\\s+", "");
	}
}
