package com.brinotro.chocolateime.activity;

/**
 * How strongly a key vibrates, 0 to 10 (7 by default), for 5 ms a step: the phone vibrates so.
 */
class VibrateSeekListener extends GeekSeekListener {

	VibrateSeekListener(GeekModeSpecialSettingsActivity activity) {
		super(activity);
	}

	@Override
	boolean save(int progress) {
		KeyboardSettings.setVibrateStrength(progress);
		// This is a sample vibration: step 7 lasts 35 ms and step 0 lasts 0 ms.
		activity.vibrator.vibrate(progress * 5L);
		return progress == 7;
	}
}
