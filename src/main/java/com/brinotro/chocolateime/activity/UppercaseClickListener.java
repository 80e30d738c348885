/*
 * A tap on the uppercase row checks it, unchecks the lowercase row and stores that key labels are
 * drawn in capitals.
 */
package com.brinotro.chocolateime.activity;

import android.view.View;

/**
 * The keys show their letters in capitals.
 */
class UppercaseClickListener implements View.OnClickListener {
	final GeekModeSpecialSettingsActivity activity;

	UppercaseClickListener(GeekModeSpecialSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.uppercaseCheck.setChecked(true);
		activity.lowercaseCheck.setChecked(false);
		KeyboardSettings.setKeyLabelUppercase(true);
	}
}
