package com.brinotro.chocolateime.activity;

import android.widget.SeekBar;

/**
 * A geek-mode seek bar moved: the value its step stands for is stored, and at the default value
 * the bar takes its "default" look with the "默认" bubble above it.
 */
abstract class GeekSeekListener implements SeekBar.OnSeekBarChangeListener {
	final GeekModeSpecialSettingsActivity activity;

	GeekSeekListener(GeekModeSpecialSettingsActivity activity) {
		this.activity = activity;
	}

	/** Stores the value the step stands for; returns whether it is the default. */
	abstract boolean save(int progress);

	/**
	 * fromUser is ignored, so progress set in code is also saved and restyles the bar.
	 */
	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		// save runs first, so the value is stored before the look changes.
		if (save(progress)) {
			activity.setDefaultSeekBarStyle(bar);
			activity.showPopupValue(bar, progress);
		} else {
			activity.setNormalSeekBarStyle(bar);
			activity.dismissPopup();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
		// When the finger lifts, the bubble goes after a delay rather than at once.
		activity.delayDismissPopup();
	}
}
