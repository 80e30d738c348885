/*
 * Chooses the system font for the English keyboards' keys: its box is ticked and the custom-font
 * box unticked, so only one is ticked, and true is stored.
 */
package com.brinotro.chocolateime.activity;

import android.view.View;

/**
 * The English keyboards' keys take the system font.
 */
class SystemEnFontClickListener implements View.OnClickListener {
	final GeekModeSpecialSettingsActivity activity;

	SystemEnFontClickListener(GeekModeSpecialSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.systemFontEnCheck.setChecked(true);
		activity.customFontEnCheck.setChecked(false);
		KeyboardSettings.setSystemFontEn(true);
	}
}
