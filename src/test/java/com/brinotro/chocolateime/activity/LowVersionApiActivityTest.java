/*
 * Checks the explanation screen for unsupported API levels. With the keyboard running and one
 * other input method enabled, the OK button makes that other method the default input method and
 * closes the screen.
 */
package com.brinotro.chocolateime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ImeHost;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LowVersionApiActivityTest {

	@Test
	public void okSwitchesThroughRunningKeyboardAndCloses() {
		// The keyboard host runs during the tap, which is the running keyboard that the test name
		// refers to.
		new ImeHost("text");
		Context app = RuntimeEnvironment.getApplication();
		InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The other input method is the only one in the enabled list, built from a package name, a
		// service class name and a label, with no settings activity.
		shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
				new InputMethodInfo("com.other", "com.other.Ime", "other", null)));
		LowVersionApiActivity activity = Robolectric.buildActivity(LowVersionApiActivity.class).setup().get();
		activity.findViewById(R.id.txt_ok).performClick();
		// The default input method is stored as the component's short form, package name then
		// "/.Ime".
		assertEquals("com.other/.Ime", Settings.Secure.getString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
		assertTrue(activity.isFinishing());
	}
}
