/*
 * Selects the custom font for the Chinese keyboards: the custom check is set, the system check is
 * cleared, and the setting is stored.
 */
package com.brinotro.chocolateime.activity;

import android.view.View;

/**
 * The Chinese keyboards' keys take the custom font.
 */
class CustomCnFontClickListener implements View.OnClickListener {
	final GeekModeSpecialSettingsActivity activity;

	CustomCnFontClickListener(GeekModeSpecialSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.customFontCnCheck.setChecked(true);
		activity.systemFontCnCheck.setChecked(false);
		// Storing system font as false means custom; tapping again keeps the same choice.
		KeyboardSettings.setSystemFontCn(false);
	}
}
