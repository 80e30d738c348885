/*
 * Tests the geek-mode menu and its four setting sections, then checks that the keyboard applies
 * what they change. Sections are GeekModeSpecialSettingsActivity screens opened with the same
 * extras the menu sends. Values are changed through row clicks, the small/large labels at each
 * bar's ends, seek bars and colour-picker taps. A keyboard then picks them up, either an ImeHost
 * built after the screen stops or an existing one hidden and shown again by reopen. Several tests
 * stop the section screen before building or reopening the keyboard, so the new values are in
 * place when it starts.
 */
package com.brinotro.chocolateime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.activity.GeekActivity;
import com.brinotro.chocolateime.activity.GeekModeSpecialSettingsActivity;
import com.brinotro.chocolateime.activity.KeyboardSettings;
import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.theme.KeyboardTheme;
import com.brinotro.chocolateime.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Geek mode: its menu, its four sections, and the keyboard taking up what they change. */
@RunWith(RobolectricTestRunner.class)
public class GeekModeTest {

	/** A section of the menu (1 to 4), opened with the extras the menu gives. */
	private static ActivityController<GeekModeSpecialSettingsActivity> section(int position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeekModeSpecialSettingsActivity.class)
				.putExtra("list_item_positon", position).putExtra("list_item_title", "t");
		// setup carries the screen to resumed, and running the looper afterwards lets posted
		// layout and binding finish before the views are read.
		ActivityController<GeekModeSpecialSettingsActivity> controller = Robolectric.buildActivity(GeekModeSpecialSettingsActivity.class, intent).setup();
		ShadowLooper.idleMainLooper();
		return controller;
	}

	private static SeekBar bar(Activity screen, int row) {
		// Each row contains its own bar with the same id, so the search is limited to the row.
		return (SeekBar) screen.findViewById(row).findViewById(R.id.seekbar_geek_mode);
	}

	/** Taps the label at the bar's left (smaller) or right (larger) end. */
	private static void step(Activity screen, int row, boolean larger) {
		// Each click moves the setting by one step.
		screen.findViewById(row).findViewById(larger ? R.id.text_geek_mode_big : R.id.text_geek_mode_small).performClick();
	}

	private static void tap(View view, float x) {
		// Taps at the view's vertical middle, using the same zero times as the other helpers.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
	}

	/** The keyboard goes away and shows again. */
	private static void reopen(ImeHost host) {
		// Hiding and showing the window makes an existing keyboard apply the settings changed
		// since it was built.
		host.ime.hideWindow();
		host.ime.showWindow(true);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void menuSwitchesOpensAndRestores() {
		// A non-default label size is set first so that the reset has something to restore.
		PrefUtils.putInt("key_label_size", 28);
		ImeHost host = new ImeHost("text");
		GeekActivity menu = Robolectric.buildActivity(GeekActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		ListView list = (ListView) menu.findViewById(R.id.list_geek_mode);
		// Row 1 is disabled until row 0's switch turns geek mode on.
		assertFalse(list.getChildAt(1).findViewById(R.id.geek_item_title).isEnabled());
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(KeyboardSettings.isGeekModeOpen());
		assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.geek_item_switch)).isChecked());
		assertTrue(list.getChildAt(4).findViewById(R.id.geek_item_title).isEnabled());
		// Row 3 starts section 3 with its title from the candidate-region string.
		list.performItemClick(list.getChildAt(3), 3, 3);
		Intent opened = shadowOf(menu).getNextStartedActivity();
		assertEquals(GeekModeSpecialSettingsActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(3, opened.getIntExtra("list_item_positon", 0));
		assertEquals(menu.getString(R.string.geek_mode_candidate_region_settings), opened.getStringExtra("list_item_title"));

		menu.findViewById(R.id.text_geek_one_key_recovery).performClick();
		// After confirming, another dialog is still showing and the size is still 28. Only after
		// the looper runs for one more second are both the setting and the keyboard at 20.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(28, KeyboardSettings.getKeyLabelSize());
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(20, KeyboardSettings.getKeyLabelSize());
		assertEquals(20, host.ime.keyLabelSize);
		// The reset leaves geek mode itself on.
		assertTrue(KeyboardSettings.isGeekModeOpen());

		// a list too short for its rows: the switch reaches the rows scrolled in
		list.getLayoutParams().height = list.getChildAt(0).getHeight() * 2;
		list.requestLayout();
		ShadowLooper.idleMainLooper();
		list.performItemClick(list.getChildAt(0), 0, 0);
		list.setSelection(4);
		ShadowLooper.idleMainLooper();
		assertFalse(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.geek_item_title).isEnabled());
	}

	@Test
	public void generalSectionPreviewsAndTheKeysFollow() {
		GeekModeSpecialSettingsActivity screen = section(1).get();
		// One smaller step on volume plays the R.raw.iphone preview at a left volume of about 4/7,
		// about 0.571, the same value the keys use later.
		step(screen, R.id.rel_geek_mode_adjust_volume, false);
		SoundPool preview = ReflectionHelpers.getField(screen, "soundPool");
		assertEquals(4 / 7f, shadowOf(preview).getResourcePlaybacks(R.raw.iphone).get(0).leftVolume, 0.01);
		step(screen, R.id.rel_geek_mode_adjust_vibrate, true);
		Vibrator vibrator = (Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE);
		// One larger vibration step gives a 40 ms vibration in the preview and again on a key
		// press.
		assertEquals(40, shadowOf(vibrator).getMilliseconds());
		bar(screen, R.id.rel_geek_mode_night_mode_black_adjust).setProgress(80);

		ImeHost host = new ImeHost("text");
		host.press('2');
		// The keyboard plays its key sounds through its own SoundPool, separate from the screen's
		// preview pool.
		SoundPool keys = ReflectionHelpers.getField(host.ime, "keySounds");
		assertEquals(4 / 7f, shadowOf(keys).getResourcePlaybacks(R.raw.iphone).get(0).leftVolume, 0.01);
		assertEquals(40, shadowOf(vibrator).getMilliseconds());
		// The night qualifier is set before setupColor is called so that the night branch is used.
		RuntimeEnvironment.setQualifiers("+night");
		// darkening 100: the night keyboard at a fifth of its brightness
		assertEquals(Color.rgb(51, 51, 51), UiUtils.setupColor(Color.WHITE));
	}

	@Test
	public void keyboardSectionFontsSizeAndCase() {
		ActivityController<GeekModeSpecialSettingsActivity> controller = section(2);
		GeekModeSpecialSettingsActivity screen = controller.get();
		// Clicking the custom-font row clears the system-font box, and the lowercase box is
		// cleared in the same way.
		screen.findViewById(R.id.lin_geek_mode_use_custom_font_en).performClick();
		assertFalse(((CheckBox) screen.findViewById(R.id.checkBox_geek_mode_use_system_font_en)).isChecked());
		step(screen, R.id.rel_geek_mode_adjust_font_size, true);
		screen.findViewById(R.id.lin_geek_uppercase_font).performClick();
		assertFalse(((CheckBox) screen.findViewById(R.id.checkBox_geek_mode_lowercase_font)).isChecked());
		// The screen is stopped before the keyboard is built, so the keyboard reads the stored
		// values when it starts.
		controller.pause().stop();

		ImeHost host = new ImeHost("text");
		// The custom font applies to English key labels only, while Chinese labels keep the
		// default typeface.
		assertSame(Typeface.DEFAULT, host.ime.chineseKeyFont);
		assertNotSame(Typeface.DEFAULT, host.ime.englishKeyFont);
		// One larger step raises the label size from 20 to 21.
		assertEquals(21, host.ime.keyLabelSize);
		assertTrue(host.ime.upperCaseLabels);
	}

	@Test
	public void candidateSectionSizeColoursAndPunctuation() {
		GeekModeSpecialSettingsActivity screen = section(3).get();
		// One smaller step makes candidates 19 sp; the paint size checked below is 19 ×
		// scaledDensity pixels, 19 at a density of 1.0.
		step(screen, R.id.rel_geek_mode_adjust_candidate, false);
		View light = screen.findViewById(R.id.rel_geek_mode_candidate_light_color);
		// A tap at 66% of the picker's width selects a colour, shown in the swatch, and clears
		// that row's default box.
		tap(light.findViewById(R.id.geek_mode_color_picker), light.findViewById(R.id.geek_mode_color_picker).getWidth() * 0.66f);
		int picked = ((ColorDrawable) light.findViewById(R.id.text_geek_color_show).getBackground()).getColor();
		assertFalse(((CheckBox) light.findViewById(R.id.checkBox_geek_mode_default_color)).isChecked());
		View dark = screen.findViewById(R.id.rel_geek_mode_candidate_deep_color);
		// Clicking the dark row's default box turns the default colour off.
		dark.findViewById(R.id.lin_geek_mode_default_color).performClick();
		assertFalse(KeyboardSettings.isCandidateDarkDefaultColor());
		// After this click, committing 你好 leaves the strip empty, whereas in ChineseInputTest
		// punctuation follows the committed word.
		screen.findViewById(R.id.rel_geek_mode_aso_and_auto_pun_display).performClick();

		ImeHost host = new ImeHost("text");
		assertEquals(picked, host.ime.getCandidateColor());
		Paint paint = ReflectionHelpers.getField(host.ime.candidateView, "paint");
		assertEquals(19 * host.ime.getResources().getDisplayMetrics().scaledDensity, paint.getTextSize(), 0.1);
		// On nine keys, 64 gives ni and 426 gives hao, and the space commits 你好.
		for (char c : "64426 ".toCharArray()) {
			host.press(c);
		}
		assertEquals("你好", host.text());
		assertTrue(host.ime.getSuggestions().isEmpty());
	}

	@Test
	public void handwritingSectionInkThicknessAndPenUp() {
		ImeHost host = new ImeHost("text");
		// Handwriting is switched on before the section opens, and the looper runs so the popup is
		// built.
		host.ime.switchToHandwriting(true);
		ShadowLooper.idleMainLooper();
		ActivityController<GeekModeSpecialSettingsActivity> controller = section(4);
		GeekModeSpecialSettingsActivity screen = controller.get();
		View ink = screen.findViewById(R.id.rel_geek_mode_handwrite_color_picker);
		// A tap at x 0, the picker's left end, chooses black, which the thickness strip then
		// shows.
		tap(ink.findViewById(R.id.geek_mode_color_picker), 0);
		View strip = screen.findViewById(R.id.view_geek_paint_thickness);
		assertEquals(Color.BLACK, ((ColorDrawable) strip.getBackground()).getColor());
		step(screen, R.id.rel_geek_mode_handwrite_thickness, true);
		// One larger thickness step makes the strip 4 dp high, the same width the pen uses later.
		assertEquals(UiUtils.dpToPx(4), strip.getLayoutParams().height);
		// Bar progress 0 gives the shortest pen-up time, 200 ms.
		bar(screen, R.id.rel_geek_mode_handwrite_pen_up_time).setProgress(0);
		assertEquals(200, KeyboardSettings.getHandwritePenUpTime());
		// the default's step stands for the default, 500 ms
		step(screen, R.id.rel_geek_mode_handwrite_pen_up_time, true);
		assertEquals(500, KeyboardSettings.getHandwritePenUpTime());
		// A further step raises the time to 560 ms, the delay checked at the end.
		step(screen, R.id.rel_geek_mode_handwrite_pen_up_time, true);
		controller.pause().stop();

		reopen(host);
		// The stroke view and its paint are private, so they are read by reflection.
		View board = ReflectionHelpers.getField(host.ime.handwritingPopup, "strokeView");
		Paint pen = ReflectionHelpers.getField(board, "paint");
		assertEquals(Color.BLACK, pen.getColor());
		assertEquals(UiUtils.dpToPx(4), pen.getStrokeWidth(), 1);
		// the strokes are read once the pen has stayed up 560 ms
		host.write(200, 100, 200, 200, 200, 300);
		// After 500 ms the pen has been up for less than 560 ms, so nothing is read. Another 100
		// ms, 600 ms in all, passes the delay and candidates appear.
		host.idle(500);
		assertTrue(host.ime.getSuggestions().isEmpty());
		host.idle(100);
		assertFalse(host.ime.getSuggestions().isEmpty());
	}

	@Test
	public void defaultColourBoxesReachTheKeyboardWhenItShowsAgain() {
		// colours picked before, in use
		PrefUtils.putInt("candidate_light_color", Color.RED);
		// The default flags are turned off so the stored red colours are the ones in use.
		PrefUtils.putBoolean("candidate_light_default_color", false);
		PrefUtils.putInt("handwrite_color", Color.RED);
		PrefUtils.putBoolean("handwrite_default_color", false);
		ImeHost host = new ImeHost("text");
		host.ime.switchToHandwriting(true);
		ShadowLooper.idleMainLooper();
		ActivityController<GeekModeSpecialSettingsActivity> candidates = section(3);
		// Clicking the light row's default box turns the default colour back on.
		candidates.get().findViewById(R.id.rel_geek_mode_candidate_light_color).findViewById(R.id.lin_geek_mode_default_color).performClick();
		candidates.pause().stop();
		reopen(host);
		// After the reopen, the candidate colour is the theme's function-key text colour instead
		// of red.
		assertEquals(com.brinotro.chocolateime.theme.KeyboardSettings.functionKeyTextColor, host.ime.getCandidateColor());

		ActivityController<GeekModeSpecialSettingsActivity> handwriting = section(4);
		handwriting.get().findViewById(R.id.rel_geek_mode_handwrite_color_picker).findViewById(R.id.lin_geek_mode_default_color).performClick();
		handwriting.pause().stop();
		reopen(host);
		View board = ReflectionHelpers.getField(host.ime.handwritingPopup, "strokeView");
		Paint pen = ReflectionHelpers.getField(board, "paint");
		// With the default box turned back on, the pen uses the theme's handwriting colour passed
		// through setupColor.
		assertEquals(UiUtils.setupColor(KeyboardTheme.handwritingColor), pen.getColor());
	}
}
