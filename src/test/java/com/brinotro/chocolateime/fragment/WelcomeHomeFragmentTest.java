/*
 * Checks that the first tab of the settings launcher leads the user from enabling the keyboard, to
 * selecting it, to the next screen. A fresh launcher is built before each test. setSystem writes a
 * secure setting and then announces the change, the way the system does. Each test asserts what
 * the tab shows and which activity it starts.
 */
package com.brinotro.chocolateime.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.activity.CNInputModeActivity;
import com.brinotro.chocolateime.activity.GuideFunctionActivity;
import com.brinotro.chocolateime.activity.NewSettingTabActivity;
import com.brinotro.chocolateime.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The launcher's first tab: enable the keyboard, select it, then the wizard or the guide. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeHomeFragmentTest {

	/**
	 * The keyboard's component id, as package/class; setSystem writes it into both the enabled
	 * list and the default setting.
	 */
	private static final String IME_ID = "cn.g8251.y1920/com.brinotro.chocolateime.LatinIME";

	private ActivityController<NewSettingTabActivity> controller;

	@Before
	public void launch() {
		// the tab is one fragment for the process; the last test's launcher was never destroyed
		ReflectionHelpers.setStaticField(WelcomeHomeFragment.class, "instance", null);
		// setup() drives the activity through create, start and resume, so the tab's views exist
		// before any click.
		controller = Robolectric.buildActivity(NewSettingTabActivity.class).setup();
	}

	/** The system's setting changes, and it tells the apps. */
	private static void setSystem(String name) {
		Context app = RuntimeEnvironment.getApplication();
		Settings.Secure.putString(app.getContentResolver(), name, IME_ID);
		app.sendBroadcast(new Intent("android.intent.action.INPUT_METHOD_CHANGED"));
		// Runs the queued broadcast now, so the tab has reacted before the caller asserts.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void enableThenSelectOpensTheWizard() {
		NewSettingTabActivity activity = controller.get();
		activity.findViewById(R.id.btn_activate).performClick();
		// With nothing enabled yet, the activate button is expected to open the system's input
		// method settings.
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

		setSystem(Settings.Secure.ENABLED_INPUT_METHODS);
		// Once enabled, the first step is marked done and the activate button is hidden.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.img_first_step_comp).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.layout_btn_activate).getVisibility());
		activity.findViewById(R.id.btn_switch).performClick();
		// Before the keyboard is the default, the switch button only shows a toast naming it.
		assertEquals("请选择" + activity.getString(R.string.english_ime_name), ShadowToast.getTextOfLatestToast());

		setSystem(Settings.Secure.DEFAULT_INPUT_METHOD);
		// Selecting the keyboard starts the input mode wizard and closes the launcher.
		assertEquals(CNInputModeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		controller.destroy();
	}

	@Test
	public void selectingAfterTheWizardOpensTheGuide() {
		// With these two stored values, the same selection must open the guide rather than the
		// wizard.
		PrefUtils.putInt("ch_input_type", 2);
		PrefUtils.putInt("keyboard_theme", 0);
		setSystem(Settings.Secure.ENABLED_INPUT_METHODS);
		controller.get().findViewById(R.id.btn_switch).performClick();
		setSystem(Settings.Secure.DEFAULT_INPUT_METHOD);
		assertEquals(GuideFunctionActivity.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		controller.destroy();
	}
}
