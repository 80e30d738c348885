/*
 * Checks the language-selection preference screen. It lists English and Chinese (China) as
 * checkboxes and writes the ticked ones to the default shared preferences when the activity
 * pauses. When the screen is reopened, it ticks them again from that value. The saved value is a
 * comma-terminated list of locale codes in list order.
 */
package com.brinotro.chocolateime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InputLanguageSelectionTest {

	@Test
	public void tickedLanguagesAreSavedOnPause() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		ActivityController<InputLanguageSelection> controller = Robolectric.buildActivity(InputLanguageSelection.class).setup();
		PreferenceGroup list = controller.get().getPreferenceScreen();
		assertEquals(2, list.getPreferenceCount());
		assertEquals("English", list.getPreference(0).getTitle());
		assertEquals("中文 (中国)", list.getPreference(1).getTitle().toString());

		((CheckBoxPreference) list.getPreference(0)).setChecked(true);
		((CheckBoxPreference) list.getPreference(1)).setChecked(true);
		// Pausing is what saves, so with both boxes ticked the string becomes "en,zh_CN,".
		controller.pause();
		assertEquals("en,zh_CN,", prefs.getString("selected_languages", null));

		controller.resume();
		((CheckBoxPreference) list.getPreference(0)).setChecked(false);
		((CheckBoxPreference) list.getPreference(1)).setChecked(false);
		controller.pause();
		// With nothing ticked the key is removed rather than stored empty.
		assertFalse(prefs.contains("selected_languages"));
	}

	@Test
	public void savedLanguagesAreTickedWhenReopened() {
		// commit() writes the value synchronously, before the activity reads it during setup.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("selected_languages", "zh_CN,").commit();
		PreferenceGroup list = Robolectric.buildActivity(InputLanguageSelection.class).setup().get().getPreferenceScreen();
		assertFalse(((CheckBoxPreference) list.getPreference(0)).isChecked());
		assertEquals(true, ((CheckBoxPreference) list.getPreference(1)).isChecked());
	}
}
