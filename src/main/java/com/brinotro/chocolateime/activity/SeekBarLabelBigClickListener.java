package com.brinotro.chocolateime.activity;

import android.view.View;
import android.widget.SeekBar;

/**
 * The label at the bar's right tapped: the bar goes a step larger (its listener stores the value).
 */
class SeekBarLabelBigClickListener implements View.OnClickListener {
	final GeekModeSpecialSettingsActivity activity;
	final SeekBar seekBar;

	SeekBarLabelBigClickListener(GeekModeSpecialSettingsActivity activity, SeekBar seekBar) {
		this.activity = activity;
		this.seekBar = seekBar;
	}

	@Override
	public void onClick(View v) {
		// Clamped to the bar's max. setProgress fires the bar's own change listener, which stores
		// the value.
		seekBar.setProgress(Math.min(seekBar.getMax(), seekBar.getProgress() + 1));
		// The bubble closes a moment later, as after a drag.
		activity.delayDismissPopup();
	}
}
