package com.brinotro.chocolateime.activity;

import com.brinotro.chocolateime.view.ColorPickerView;

/**
 * The colour picked for the candidates on the dark theme, used in place of the default.
 */
class CandidateDeepColorListener implements ColorPickerView.OnColorChangedListener {
	final GeekModeSpecialSettingsActivity activity;

	CandidateDeepColorListener(GeekModeSpecialSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onColorChanged(int color) {
		activity.candidateDeepColorPreview.setBackgroundColor(color);
		// Any pick turns the default off, both on screen and in settings, so the picked colour
		// takes effect.
		activity.candidateDeepDefaultCheck.setChecked(false);
		activity.candidateDeepColorPicker.setDefaultColorStatus(false);
		KeyboardSettings.setCandidateDarkColor(color);
		KeyboardSettings.setCandidateDarkDefaultColor(false);
	}
}
