/*
 * Selects the custom font for the English keyboards: the custom check is set, the system check is
 * cleared, and the setting is stored.
 */
package com.brinotro.chocolateime.activity;

import android.view.View;

/**
 * The English keyboards' keys take the custom font.
 */
class CustomEnFontClickListener implements View.OnClickListener {
	final GeekModeSpecialSettingsActivity activity;

	CustomEnFontClickListener(GeekModeSpecialSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.customFontEnCheck.setChecked(true);
		activity.systemFontEnCheck.setChecked(false);
		// Storing system font as false means custom; tapping again keeps the same choice.
		KeyboardSettings.setSystemFontEn(false);
	}
}
