package com.brinotro.chocolateime.theme;

/**
 * The colours of the current keyboard theme, set by KeyboardTheme.createTheme.
 */
public class KeyboardSettings {

	public static int backgroundColor;
	public static int keyColor;
	public static int pressedKeyColor;
	public static int dividerColor;
	public static int deleteKeyColor;
	public static int functionKeyBackground;
	public static int functionKeyTextColor;
	public static int functionKeyPressedTextColor;
	public static int functionKeyIconColor;
	public static int functionKeyPressedIconColor;
	public static int functionKeyShadowColor;
	public static float functionKeyShadowRadius;
	public static boolean functionKeyShadow;
}
