package com.brinotro.chocolateime.activity;

import android.view.View;
import android.widget.SeekBar;

/**
 * The label at the bar's left tapped: the bar goes a step smaller (its listener stores the value).
 */
class SeekBarLabelClickListener implements View.OnClickListener {
	final GeekModeSpecialSettingsActivity activity;
	final SeekBar seekBar;

	SeekBarLabelClickListener(GeekModeSpecialSettingsActivity activity, SeekBar seekBar) {
		this.activity = activity;
		this.seekBar = seekBar;
	}

	@Override
	public void onClick(View v) {
		// Clamped at 0. The bar's own listener stores the new value.
		seekBar.setProgress(Math.max(0, seekBar.getProgress() - 1));
		activity.delayDismissPopup();
	}
}
