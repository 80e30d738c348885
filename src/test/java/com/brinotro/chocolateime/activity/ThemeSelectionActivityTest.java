/*
 * Checks that choosing a theme in the theme list stores it, restyles the keyboard that is already
 * running, and recolours the list screen's own action bar. The list offers three themes, each with
 * an icon, and the running keyboard's view colour is read by reflection before and after the
 * choice.
 */
package com.brinotro.chocolateime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ImeHost;
import com.brinotro.chocolateime.theme.KeyboardSettings;
import com.brinotro.chocolateime.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ThemeSelectionActivityTest {

	@Test
	public void choosingAThemeRestylesScreenAndKeyboard() {
		ImeHost host = new ImeHost("text");
		// The keyboard colour before any choice, kept to show it changes.
		int colour = KeyboardSettings.backgroundColor;
		ActivityController<ThemeSelectionActivity> controller = Robolectric.buildActivity(ThemeSelectionActivity.class).setup();
		ListView list = (ListView) controller.get().findViewById(R.id.list_theme_selection);
		assertEquals(3, list.getAdapter().getCount());
		// The third row's icon must have a drawable, not merely exist.
		assertNotNull(((ImageView) list.getChildAt(2).findViewById(R.id.icon)).getDrawable());

		list.performItemClick(list.getChildAt(2), 2, 2);
		ShadowLooper.idleMainLooper();
		assertEquals(2, PrefUtils.getInt("keyboard_theme"));
		// Reads the private backgroundColor of the running keyboard's view, showing that the view
		// took the new theme without being restarted.
		int keys = (Integer) ReflectionHelpers.getField(ReflectionHelpers.getField(host.ime, "keyboardView"), "backgroundColor");
		assertTrue(colour != keys);
		assertEquals(KeyboardSettings.backgroundColor, keys);
		// The controller still holds the same activity, now restyled in place with the expected
		// action bar colour.
		ThemeSelectionActivity restyled = controller.get();
		assertEquals(0xff3f7fd8, ((ColorDrawable) restyled.findViewById(R.id.actionbar).getBackground()).getColor());
	}
}
