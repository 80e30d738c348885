/*
 * Checks that ThemeHelper picks its style from the stored "keyboard_theme" value: def_theme when
 * nothing is stored, google_theme for 2, and def_theme again for 7.
 */
package com.brinotro.chocolateime.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import cn.g8251.y1920.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeHelperTest {

	private void setTheme(int value) {
		// commit() writes synchronously, so ThemeHelper reads the new value on the next line.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("keyboard_theme", value).commit();
	}

	@Test
	public void styleFollowsKeyboardThemeSetting() {
		assertEquals(R.style.def_theme, ThemeHelper.getThemeResource());
		assertTrue(ThemeHelper.isDefaultTheme());
		setTheme(2);
		assertEquals(R.style.google_theme, ThemeHelper.getThemeResource());
		assertFalse(ThemeHelper.isDefaultTheme());
		setTheme(7);
		// 7 is expected to fall back to the default style.
		assertEquals(R.style.def_theme, ThemeHelper.getThemeResource());
	}
}
