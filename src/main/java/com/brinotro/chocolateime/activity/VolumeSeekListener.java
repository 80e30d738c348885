package com.brinotro.chocolateime.activity;

/**
 * The key volume, 0 to 7 (5 by default): the key sound plays at it.
 */
class VolumeSeekListener extends GeekSeekListener {

	VolumeSeekListener(GeekModeSpecialSettingsActivity activity) {
		super(activity);
	}

	@Override
	boolean save(int progress) {
		KeyboardSettings.setSoundVolume(progress);
		// Plays a sample at the new volume, scaled against the bar's maximum.
		activity.playKeySound(progress, activity.volumeSeekBar.getMax());
		return progress == 5;
	}
}
