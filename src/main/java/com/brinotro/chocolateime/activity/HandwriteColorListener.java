package com.brinotro.chocolateime.activity;

import com.brinotro.chocolateime.view.ColorPickerView;

/**
 * The colour picked for the handwriting ink, used in place of the default; the thickness strip
 * shows it too.
 */
class HandwriteColorListener implements ColorPickerView.OnColorChangedListener {
	final GeekModeSpecialSettingsActivity activity;

	HandwriteColorListener(GeekModeSpecialSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onColorChanged(int color) {
		activity.handwriteColorPreview.setBackgroundColor(color);
		activity.paintThicknessView.setBackgroundColor(color);
		// Picking a colour leaves "default colour": the box is cleared and the picker drops its
		// default state, matching the flag saved below.
		activity.handwriteDefaultColorCheck.setChecked(false);
		activity.handwriteColorPicker.setDefaultColorStatus(false);
		KeyboardSettings.setHandwriteColor(color);
		KeyboardSettings.setHandwriteDefaultColor(false);
	}
}
