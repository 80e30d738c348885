/*
 * Chooses lowercase key labels: the lowercase box is ticked and the uppercase box unticked, so
 * only one of the pair is ticked, and false is stored.
 */
package com.brinotro.chocolateime.activity;

import android.view.View;

/**
 * The keys show their letters in small letters.
 */
class LowercaseClickListener implements View.OnClickListener {
	final GeekModeSpecialSettingsActivity activity;

	LowercaseClickListener(GeekModeSpecialSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.lowercaseCheck.setChecked(true);
		activity.uppercaseCheck.setChecked(false);
		KeyboardSettings.setKeyLabelUppercase(false);
	}
}
