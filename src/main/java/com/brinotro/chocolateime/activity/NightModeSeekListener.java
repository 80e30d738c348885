/*
 * Stores progress plus 20 as the darkness and reports whether it equals the default, 60, which is
 * progress 40.
 */
package com.brinotro.chocolateime.activity;

/**
 * The night-mode darkening, 20 to 100 (60 by default).
 */
class NightModeSeekListener extends GeekSeekListener {

	NightModeSeekListener(GeekModeSpecialSettingsActivity activity) {
		super(activity);
	}

	@Override
	boolean save(int progress) {
		KeyboardSettings.setNightModeDarkness(progress + 20);
		return progress + 20 == 60;
	}
}
