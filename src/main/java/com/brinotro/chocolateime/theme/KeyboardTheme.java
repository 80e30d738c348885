/*
 * Reads the theme setting and fills the static fields of KeyboardSettings with that theme's
 * colours and resource ids, then returns a new KeyboardTheme. The colours come from one row of
 * PALETTES, and only theme 2 takes the dark drawables and the key shadow. Every field is static
 * and is overwritten on each call, so whatever reads KeyboardSettings sees the values of the last
 * createTheme call.
 */
package com.brinotro.chocolateime.theme;

import android.content.Context;

import cn.g8251.y1920.R;

/**
 * The keyboard's look for the theme chosen in the settings ("keyboard_theme"): 0 the default
 * chocolate, 1 orange, 2 dark blue-grey, 3 grey.
 */
public class KeyboardTheme {

	public static KeyboardTheme currentTheme;

	/** The handwriting ink's colour. */
	public static int handwritingColor;

	/** Background, key, pressed key, divider, function key background, function key text, delete. */
	private static final int[][] PALETTES = {
		{ 0xffd9c7b4, 0xfffbf6f0, 0xffc8a98a, 0xffb59a80, 0xffe8d5c0, 0xff5b3a24, 0xffc0392b },
		{ 0xffe6e6e6, 0xffffffff, 0xfff3b27a, 0xffcccccc, 0xfff39c4a, 0xffffffff, 0xffb03a2e },
		{ 0xff263238, 0xff37474f, 0xff607d8b, 0xff1c262b, 0xff455a64, 0xffeceff1, 0xffff8a80 },
		{ 0xffd6d7d7, 0xfffafafa, 0xffbdbdbd, 0xffc4c4c4, 0xffb9bbbe, 0xff303030, 0xffd32f2f },
	};

	public static KeyboardTheme createTheme(Context context) {
		int theme = ThemeHelper.getThemeSetting();
		// A setting outside the table falls back to row 0, so a stored 7 or -1 gives the chocolate
		// palette, while a stored 3 picks the grey row.
		int[] palette = PALETTES[theme >= 0 && theme < PALETTES.length ? theme : 0];
		KeyboardSettings.backgroundColor = palette[0];
		KeyboardSettings.keyColor = palette[1];
		KeyboardSettings.pressedKeyColor = palette[2];
		KeyboardSettings.dividerColor = palette[3];
		KeyboardSettings.functionKeyBackground = palette[4];
		KeyboardSettings.functionKeyTextColor = palette[5];
		// Plain and pressed text and icon colours all take palette column 5, so pressing a
		// function key does not change them here.
		KeyboardSettings.functionKeyPressedTextColor = palette[5];
		KeyboardSettings.functionKeyIconColor = palette[5];
		KeyboardSettings.functionKeyPressedIconColor = palette[5];
		KeyboardSettings.deleteKeyColor = palette[6];
		// The handwriting ink shares column 6 with the delete key.
		handwritingColor = palette[6];
		KeyboardSettings.functionKeyShadowColor = 0x40000000;
		KeyboardSettings.functionKeyShadowRadius = 2f;
		// The shadow colour and radius above are set for every theme, but the shadow is switched
		// on only for theme 2.
		KeyboardSettings.functionKeyShadow = theme == 2;

		// This is the same test as the shadow, so themes 0, 1 and 3 all share the light drawables
		// below.
		boolean dark = theme == 2;
		KeyboardSettings.textColor = palette[5];
		KeyboardSettings.functionTextColor = palette[5];
		// The selected function text takes the delete key's column 6, which sets it apart from
		// column 5 used for plain text.
		KeyboardSettings.functionTextColorSelected = palette[6];
		KeyboardSettings.popupListTextColor = palette[5];
		KeyboardSettings.candidateLeftIcon = R.drawable.ic_candidate_left;
		KeyboardSettings.candidateFullBackground = dark ? R.drawable.bg_candidate_full_dark : R.drawable.bg_candidate_full;
		// The split background and the full background are the same resource.
		KeyboardSettings.candidateFullSplitBackground = KeyboardSettings.candidateFullBackground;
		KeyboardSettings.candidateStrokeBackground = dark ? R.drawable.bg_candidate_stroke_dark : R.drawable.bg_candidate_stroke;
		KeyboardSettings.candidateBackground = dark ? R.drawable.bg_candidate_dark : R.drawable.bg_candidate;
		KeyboardSettings.candidateRightBackground = KeyboardSettings.candidateBackground;
		KeyboardSettings.candidateRightPressedBackground = dark ? R.drawable.bg_candidate_pressed_dark : R.drawable.bg_candidate_pressed;
		KeyboardSettings.cancelIcon = R.drawable.ic_cancel;
		KeyboardSettings.function1Icon = R.drawable.ic_function1;
		// Each of the three function backgrounds comes from its own getDrawable call, so they are
		// separate Drawable objects.
		KeyboardSettings.function2Background = context.getResources().getDrawable(R.drawable.bg_function_button);
		KeyboardSettings.function3Background = context.getResources().getDrawable(R.drawable.bg_function_button);
		KeyboardSettings.function4Background = context.getResources().getDrawable(R.drawable.bg_function_button);
		KeyboardSettings.expandArrows = new int[] { R.drawable.ic_arrow_up, R.drawable.ic_arrow_right, R.drawable.ic_arrow_down };
		// These are the same three arrows with up and down swapped, so index 0 points down here
		// where expandArrows points up.
		KeyboardSettings.expandBottomArrows = new int[] { R.drawable.ic_arrow_down, R.drawable.ic_arrow_right, R.drawable.ic_arrow_up };
		KeyboardSettings.functionLabels = context.getResources().getStringArray(R.array.function_labels);
		KeyboardSettings.topMenuIcons = new int[] { R.drawable.ic_menu_input_type, R.drawable.ic_menu_edit,
				R.drawable.ic_menu_emoji, R.drawable.ic_menu_voice };
		KeyboardSettings.topMenuLabels = context.getResources().getStringArray(R.array.top_menu_labels);
		KeyboardSettings.popupArrowDrawable = dark ? R.drawable.popup_arrow_dark : R.drawable.popup_arrow;
		KeyboardSettings.popupBackground = dark ? R.drawable.popup_bg_dark : R.drawable.popup_bg;
		// The popup's content and list reuse the popup background.
		KeyboardSettings.popupContentBackground = KeyboardSettings.popupBackground;
		KeyboardSettings.popupListBackground = KeyboardSettings.popupBackground;
		KeyboardSettings.checkedDotDrawable = R.drawable.ic_checked_dot;
		KeyboardSettings.dialogIconRes = R.drawable.ic_dialog_logo;
		KeyboardSettings.dialogBackgroundRes = R.drawable.custom_dialog_bg;
		KeyboardSettings.dialogMessageColorRes = R.color.dialog_message;
		KeyboardSettings.dialogButtonColorRes = R.color.dialog_text;
		// This holds the resolved colour of the same resource whose id dialogButtonColorRes keeps.
		KeyboardSettings.dialogButtonColor = context.getResources().getColor(R.color.dialog_text);
		KeyboardSettings.listSelectorDrawable = R.drawable.bg_function_button;
		return new KeyboardTheme();
	}
}
