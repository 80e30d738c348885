package com.brinotro.chocolateime.activity;

/**
 * The pen-up time, 200 ms and then a step of penUpStep (180) ms to 2000; the step the default
 * falls in (the second, where the bar opens at 500 ms) stands for the default, 500 ms.
 */
class PenUpTimeSeekListener extends GeekSeekListener {

	PenUpTimeSeekListener(GeekModeSpecialSettingsActivity activity) {
		super(activity);
	}

	@Override
	boolean save(int progress) {
		// With step 180, (500-200)/180 = 1, so bar 1 saves 500 instead of 380. Bar 2 saves 560.
		int time = progress == (500 - 200) / activity.penUpStep ? 500 : 200 + progress * activity.penUpStep;
		KeyboardSettings.setHandwritePenUpTime(time);
		return time == 500;
	}
}
