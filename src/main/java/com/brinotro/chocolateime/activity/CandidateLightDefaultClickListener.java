package com.brinotro.chocolateime.activity;

import android.view.View;

/**
 * The "default colour" row of the candidates on the light themes tapped: checked, the default
 * colour is used and shown; cleared, the colour picked before.
 */
class CandidateLightDefaultClickListener implements View.OnClickListener {
	final GeekModeSpecialSettingsActivity activity;

	CandidateLightDefaultClickListener(GeekModeSpecialSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The new state is the opposite of the box's current state.
		boolean useDefault = !activity.candidateLightDefaultCheck.isChecked();
		activity.candidateLightDefaultCheck.setChecked(useDefault);
		KeyboardSettings.setCandidateLightDefaultColor(useDefault);
		activity.candidateLightColorPicker.setDefaultColorStatus(useDefault);
		// The stored colour is not touched while the default is on, so clearing the box brings
		// back the last pick.
		int color = useDefault ? activity.getDefaultLightCandidateColor() : KeyboardSettings.getCandidateLightColor();
		activity.candidateLightColorPicker.setColor(color);
		activity.candidateLightColorPreview.setBackgroundColor(color);
	}
}
