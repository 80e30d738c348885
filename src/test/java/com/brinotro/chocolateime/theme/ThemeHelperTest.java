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
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("keyboard_theme", value).commit();
	}

	@Test
	public void styleFollowsKeyboardThemeSetting() {
		assertEquals(R.style.def_theme, ThemeHelper.getThemeResource());
		assertTrue(ThemeHelper.isDefaultTheme());
		int[] styles = { R.style.def_theme, R.style.sogou_theme, R.style.google_theme, R.style.miui_theme };
		for (int i = 0; i < styles.length; i++) {
			setTheme(i);
			assertEquals(styles[i], ThemeHelper.getThemeResource());
		}
		assertFalse(ThemeHelper.isDefaultTheme());
		setTheme(7);
		assertEquals(R.style.def_theme, ThemeHelper.getThemeResource());
	}
}
