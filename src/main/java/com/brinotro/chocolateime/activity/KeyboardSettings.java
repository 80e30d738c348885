package com.brinotro.chocolateime.activity;

import com.brinotro.chocolateime.theme.KeyboardTheme;
import com.brinotro.chocolateime.util.PrefUtils;

/**
 * The geek-mode settings (GeekModeSpecialSettingsActivity), with the defaults its screens give. The
 * getters keep the names their callers use; each says what it holds.
 */
public final class KeyboardSettings {

	/** The handwriting ink's colour, when the theme's is not used ("handwrite_color"). */
	public static int getKeyTextColor() {
		return PrefUtils.getInt("handwrite_color", KeyboardTheme.handwritingColor);
	}

	/** Whether the handwriting ink has the theme's colour ("handwrite_default_color"). */
	public static boolean isSilverBackground() {
		return PrefUtils.getBoolean("handwrite_default_color", true);
	}

	/** The handwriting stroke's width, 1 to 10 dp ("handwrite_thickness"). */
	public static int getLongPressDelay() {
		return PrefUtils.getInt("handwrite_thickness", 3);
	}

	/** How long the pen stays up before the strokes are read, 200 to 2000 ms ("handwrite_pen_up_time"). */
	public static int getRepeatDelay() {
		return PrefUtils.getInt("handwrite_pen_up_time", 500);
	}
}
