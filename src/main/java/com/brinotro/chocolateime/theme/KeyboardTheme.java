package com.brinotro.chocolateime.theme;

import android.content.Context;

/**
 * The keyboard's look for the theme chosen in the settings.
 */
public class KeyboardTheme {

	public static KeyboardTheme currentTheme;

	public static KeyboardTheme createTheme(Context context) {
		return new KeyboardTheme();
	}
}
