package com.brinotro.chocolateime.activity;

import android.view.View;

/**
 * The "default colour" row of the handwriting ink tapped: checked, the default colour is used
 * and shown (on the thickness strip too); cleared, the colour picked before.
 */
class HandwriteDefaultClickListener implements View.OnClickListener {
	final GeekModeSpecialSettingsActivity activity;

	HandwriteDefaultClickListener(GeekModeSpecialSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The whole row toggles the box, so the new state is the opposite of the current one.
		boolean useDefault = !activity.handwriteDefaultColorCheck.isChecked();
		activity.handwriteDefaultColorCheck.setChecked(useDefault);
		KeyboardSettings.setHandwriteDefaultColor(useDefault);
		activity.handwriteColorPicker.setDefaultColorStatus(useDefault);
		// The flag is stored before this read. Read earlier, the getter would still return the
		// theme's colour after the box is cleared.
		int color = useDefault ? activity.getDefaultHandwriteColor() : KeyboardSettings.getHandwriteColor();
		activity.handwriteColorPicker.setColor(color);
		activity.handwriteColorPreview.setBackgroundColor(color);
		activity.paintThicknessView.setBackgroundColor(color);
	}
}
