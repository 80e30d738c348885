package com.brinotro.chocolateime.activity;

import android.graphics.Bitmap;

/**
 * One card of the first-run wizard: a Chinese keyboard or a theme, with its preview picture.
 */
class ThemeItem {
	/**
	 * The constructor sets nothing, so the title, flag and picture are filled in by whoever builds
	 * the card.
	 */
	String title;
	boolean selected;
	Bitmap image;

	ThemeItem(CNInputModeActivity activity) {
	}
}
