/*
 * Chooses the system font for the Chinese keyboards' keys: its box is ticked and the custom-font
 * box unticked, so only one is ticked, and true is stored.
 */
package com.brinotro.chocolateime.activity;

import android.view.View;

/**
 * The Chinese keyboards' keys take the system font.
 */
class SystemCnFontClickListener implements View.OnClickListener {
	final GeekModeSpecialSettingsActivity activity;

	SystemCnFontClickListener(GeekModeSpecialSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.systemFontCnCheck.setChecked(true);
		activity.customFontCnCheck.setChecked(false);
		KeyboardSettings.setSystemFontCn(true);
	}
}
