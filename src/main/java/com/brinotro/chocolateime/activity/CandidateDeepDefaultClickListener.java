package com.brinotro.chocolateime.activity;

import android.view.View;

/**
 * The "default colour" row of the candidates on the dark theme tapped: checked, the default
 * colour is used and shown; cleared, the colour picked before.
 */
class CandidateDeepDefaultClickListener implements View.OnClickListener {
	final GeekModeSpecialSettingsActivity activity;

	CandidateDeepDefaultClickListener(GeekModeSpecialSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The new state is the opposite of the box's current state.
		boolean useDefault = !activity.candidateDeepDefaultCheck.isChecked();
		activity.candidateDeepDefaultCheck.setChecked(useDefault);
		KeyboardSettings.setCandidateDarkDefaultColor(useDefault);
		activity.candidateDeepColorPicker.setDefaultColorStatus(useDefault);
		// The stored colour is not touched while the default is on, so clearing the box brings
		// back the last pick.
		int color = useDefault ? activity.getDefaultDeepCandidateColor() : KeyboardSettings.getCandidateDarkColor();
		activity.candidateDeepColorPicker.setColor(color);
		activity.candidateDeepColorPreview.setBackgroundColor(color);
	}
}
