package com.brinotro.chocolateime.activity;

/**
 * The handwriting stroke's width, 1 to 10 dp (3 by default): the preview strip is as high.
 */
class ThicknessSeekListener extends GeekSeekListener {

	ThicknessSeekListener(GeekModeSpecialSettingsActivity activity) {
		super(activity);
	}

	@Override
	boolean save(int progress) {
		// Progress starts at 0, so progress 2 stores the default width 3.
		KeyboardSettings.setHandwriteThickness(progress + 1);
		activity.paintThicknessView.setLayoutParams(activity.setViewHeight(activity.paintThicknessView, progress + 1));
		return progress + 1 == 3;
	}
}
