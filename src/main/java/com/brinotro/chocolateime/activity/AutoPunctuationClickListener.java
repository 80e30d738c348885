package com.brinotro.chocolateime.activity;

import android.view.View;

/**
 * The "auto association and punctuation" row tapped: switched on or off.
 */
class AutoPunctuationClickListener implements View.OnClickListener {
	final GeekModeSpecialSettingsActivity activity;

	AutoPunctuationClickListener(GeekModeSpecialSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.autoPunctuationCheck.setChecked(!activity.autoPunctuationCheck.isChecked());
		// The box is read after it is flipped, so the stored value matches what the box now shows.
		KeyboardSettings.setAutoShowPunctuations(activity.autoPunctuationCheck.isChecked());
	}
}
