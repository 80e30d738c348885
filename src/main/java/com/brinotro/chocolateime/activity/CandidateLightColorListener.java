package com.brinotro.chocolateime.activity;

import com.brinotro.chocolateime.view.ColorPickerView;

/**
 * The colour picked for the candidates on the light themes, used in place of the default.
 */
class CandidateLightColorListener implements ColorPickerView.OnColorChangedListener {
	final GeekModeSpecialSettingsActivity activity;

	CandidateLightColorListener(GeekModeSpecialSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onColorChanged(int color) {
		// Any pick clears the default box and turns the picker's default look off.
		activity.candidateLightColorPreview.setBackgroundColor(color);
		activity.candidateLightDefaultCheck.setChecked(false);
		activity.candidateLightColorPicker.setDefaultColorStatus(false);
		// The colour is stored before the default flag is cleared, so the flag never points at an
		// old colour.
		KeyboardSettings.setCandidateLightColor(color);
		KeyboardSettings.setCandidateLightDefaultColor(false);
	}
}
