package com.brinotro.chocolateime.activity;

/**
 * The candidates' text size, 12 to 26 sp (20 by default).
 */
class CandidateSeekListener extends GeekSeekListener {

	CandidateSeekListener(GeekModeSpecialSettingsActivity activity) {
		super(activity);
	}

	@Override
	boolean save(int progress) {
		// Progress 0 is 12 sp and progress 14 is 26 sp. Progress 8 gives the default, 20.
		KeyboardSettings.setCandidateTextSize(progress + 12);
		return progress + 12 == 20;
	}
}
