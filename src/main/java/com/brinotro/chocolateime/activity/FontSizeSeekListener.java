package com.brinotro.chocolateime.activity;

/**
 * The key labels' size, 12 to 28 (20 by default).
 */
class FontSizeSeekListener extends GeekSeekListener {

	FontSizeSeekListener(GeekModeSpecialSettingsActivity activity) {
		super(activity);
	}

	@Override
	boolean save(int progress) {
		// Progress 0 gives 12, and progress 8 gives the default, 20.
		KeyboardSettings.setKeyLabelSize(progress + 12);
		return progress + 12 == 20;
	}
}
