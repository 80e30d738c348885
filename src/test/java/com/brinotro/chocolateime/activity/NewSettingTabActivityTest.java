/*
 * Checks which tab the settings launcher opens on and how it reacts to the API level. The launcher
 * shows two tabs and moves the pager when a tab is tapped. It opens on the options tab only when
 * the keyboard's id is both in the enabled list and the default input method. On a faked old API
 * level, it opens the explanation screen and finishes.
 */
package com.brinotro.chocolateime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.view.ViewPager;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.viewpagerindicator.TabPageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewSettingTabActivityTest {

	/**
	 * The keyboard's input method id in the package/class form that the secure settings use.
	 */
	private static final String IME_ID = "cn.g8251.y1920/com.brinotro.chocolateime.LatinIME";

	@Test
	public void launcherShowsTabStripOnEnableTab() {
		NewSettingTabActivity activity = Robolectric.buildActivity(NewSettingTabActivity.class).setup().get();
		TabPageIndicator indicator = (TabPageIndicator) activity.findViewById(R.id.indicator);
		assertEquals(2, indicator.getChildCount());
		assertTrue(indicator.getChildAt(0).isSelected());
		assertEquals(0, ((ViewPager) activity.findViewById(R.id.vPager)).getCurrentItem());

		// Tapping the second tab moves the pager there and marks that tab as selected.
		indicator.getChildAt(1).performClick();
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.vPager)).getCurrentItem());
		assertTrue(indicator.getChildAt(1).isSelected());
	}

	@Test
	public void opensOptionsTabOnlyWhenKeyboardEnabledAndSelected() {
		// The enabled list is colon-separated, and the keyboard is listed second, after another
		// method.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ENABLED_INPUT_METHODS, "com.other/.Ime:" + IME_ID);
		NewSettingTabActivity enabledOnly = Robolectric.buildActivity(NewSettingTabActivity.class).setup().get();
		// Being enabled without being the default keeps the launcher on the first tab.
		assertEquals(0, ((ViewPager) enabledOnly.findViewById(R.id.vPager)).getCurrentItem());

		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.DEFAULT_INPUT_METHOD, IME_ID);
		NewSettingTabActivity both = Robolectric.buildActivity(NewSettingTabActivity.class).setup().get();
		assertEquals(1, ((ViewPager) both.findViewById(R.id.vPager)).getCurrentItem());
	}

	@Test
	public void unsupportedApiLevelOpensExplanation() {
		// SDK_INT is a static field that outlives this test, so it is set to API level 7 here and
		// put back in finally.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.ECLAIR_MR1);
		try {
			NewSettingTabActivity activity = Robolectric.buildActivity(NewSettingTabActivity.class).setup().get();
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(LowVersionApiActivity.class.getName(), next.getComponent().getClassName());
			assertTrue(activity.isFinishing());
		} finally {
			// Puts a fixed supported level back so later tests in the same process do not see the
			// old one.
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
		}
	}
}
