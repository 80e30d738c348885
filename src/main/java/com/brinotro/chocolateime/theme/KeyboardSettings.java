package com.brinotro.chocolateime.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

/**
 * The colours, pictures and labels of the current keyboard theme, set by KeyboardTheme.createTheme.
 * Fields named *Res, *Icon, *Background (ints) and *Drawable hold resource ids.
 */
public class KeyboardSettings {

	/**
	 * Every field is static and rewritten each time KeyboardTheme.createTheme runs. Before its
	 * first run they are 0 or null.
	 */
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

	// The candidate bar
	public static int textColor;
	public static int functionTextColor;
	public static int functionTextColorSelected;
	public static int candidateLeftIcon;
	public static int candidateFullBackground;
	public static int candidateFullSplitBackground;
	public static int candidateStrokeBackground;
	public static int candidateBackground;
	public static int candidateRightBackground;
	public static int candidateRightPressedBackground;
	public static int cancelIcon;
	public static int function1Icon;
	/**
	 * These three hold Drawable objects, unlike the resource ids around them. Each comes from its
	 * own getDrawable call.
	 */
	public static Drawable function2Background;
	public static Drawable function3Background;
	public static Drawable function4Background;
	/** Collapse and expand arrows: index 0 when expanded, 2 when collapsed. */
	public static int[] expandArrows;
	/**
	 * The same three arrows in reverse order: index 0 is down and index 2 is up.
	 */
	public static int[] expandBottomArrows;
	public static String[] functionLabels;
	public static int[] topMenuIcons;
	public static String[] topMenuLabels;

	// Popups and dialogs
	public static int popupArrowDrawable;
	public static int popupBackground;
	public static int popupContentBackground;
	public static int popupListBackground;
	public static int popupListTextColor;
	public static int checkedDotDrawable;
	public static int dialogIconRes;
	public static int dialogBackgroundRes;
	public static int dialogMessageColorRes;
	public static int dialogButtonColorRes;
	/** The dialog's text colour (a resource id) and its tab colour (a colour). */
	public static int dialogButtonColor;
	public static int listSelectorDrawable;

	/** An inflater whose views take the keyboard theme's style. */
	public static LayoutInflater getInflater(Context context) {
		// Each call wraps the context in whatever theme resource ThemeHelper gives at that moment.
		return LayoutInflater.from(new ContextThemeWrapper(context, ThemeHelper.getThemeResource()));
	}
}
