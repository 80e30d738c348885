package com.brinotro.chocolateime.theme;

import android.content.Context;

/**
 * The keyboard's look for the theme chosen in the settings ("keyboard_theme"): 0 the default
 * chocolate, 1 orange, 2 dark blue-grey, 3 grey.
 */
public class KeyboardTheme {

	public static KeyboardTheme currentTheme;

	/** Background, key, pressed key, divider, function key background, function key text, delete. */
	private static final int[][] PALETTES = {
		{ 0xffd9c7b4, 0xfffbf6f0, 0xffc8a98a, 0xffb59a80, 0xffe8d5c0, 0xff5b3a24, 0xffc0392b },
		{ 0xffe6e6e6, 0xffffffff, 0xfff3b27a, 0xffcccccc, 0xfff39c4a, 0xffffffff, 0xffb03a2e },
		{ 0xff263238, 0xff37474f, 0xff607d8b, 0xff1c262b, 0xff455a64, 0xffeceff1, 0xffff8a80 },
		{ 0xffd6d7d7, 0xfffafafa, 0xffbdbdbd, 0xffc4c4c4, 0xffb9bbbe, 0xff303030, 0xffd32f2f },
	};

	public static KeyboardTheme createTheme(Context context) {
		int theme = ThemeHelper.getThemeSetting();
		int[] palette = PALETTES[theme >= 0 && theme < PALETTES.length ? theme : 0];
		KeyboardSettings.backgroundColor = palette[0];
		KeyboardSettings.keyColor = palette[1];
		KeyboardSettings.pressedKeyColor = palette[2];
		KeyboardSettings.dividerColor = palette[3];
		KeyboardSettings.functionKeyBackground = palette[4];
		KeyboardSettings.functionKeyTextColor = palette[5];
		KeyboardSettings.functionKeyPressedTextColor = palette[5];
		KeyboardSettings.functionKeyIconColor = palette[5];
		KeyboardSettings.functionKeyPressedIconColor = palette[5];
		KeyboardSettings.deleteKeyColor = palette[6];
		KeyboardSettings.functionKeyShadowColor = 0x40000000;
		KeyboardSettings.functionKeyShadowRadius = 2f;
		KeyboardSettings.functionKeyShadow = theme == 2;
		return new KeyboardTheme();
	}
}
