/*
 * Runs the keyboard service through ImeHost against real editors and checks what the user sees and
 * gets. It covers the layout chosen for each input type, typing on QWERTY, nine-key multitap and
 * the phone pad, shift and symbol pages, the kept language and layout, the height adjuster and the
 * switch dialog. Layouts are compared by the keyboard id of the LatinKeyboard on show, which the
 * assertions match against R.xml ids. ImeHost.press taps each key's centre and idles the main
 * looper, so each press takes effect before the next one. A custom shadow records calls for the
 * system input-method picker.
 */
package com.brinotro.chocolateime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.activity.FeedbackActivity;
import com.brinotro.chocolateime.activity.NewSettingTabActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

import static org.robolectric.Shadows.shadowOf;

/** The keyboard service as Android binds it to an editor. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

	private static int shown(ImeHost host) {
		return ((LatinKeyboard) host.keyboard()).getKeyboardId();
	}

	/**
	 * Uses each character itself as the key code, so every character needs a key on the current
	 * layout, or press throws.
	 */
	private static void type(ImeHost host, String keys) {
		for (int i = 0; i < keys.length(); i++) {
			host.press(keys.charAt(i));
		}
	}

	@Test
	public void keyboardFitsTheEditor() {
		// Builds a new host for each input type. The password layout also has no language key.
		assertEquals(R.xml.kbd_9keys_chs, shown(new ImeHost("text")));
		assertEquals(R.xml.kbd_9keys_qwerty_url_fill, shown(new ImeHost("url")));
		assertEquals(R.xml.kbd_9keys_qwerty_email_fill, shown(new ImeHost("email")));
		ImeHost password = new ImeHost("password");
		assertEquals(R.xml.kbd_9keys_qwerty_psd_fill, shown(password));
		assertNull(password.key(LatinIME.KEYCODE_LANGUAGE));
		assertEquals(R.xml.kbd_9keys_digit, shown(new ImeHost("number")));
		assertEquals(R.xml.kbd_phone, shown(new ImeHost("phone")));
	}

	@Test
	public void typesEnglishOnQwerty() {
		ImeHost host = new ImeHost("url");
		// The space followed by delete leaves "abc" before ".cn" is typed.
		type(host, "abc");
		host.press(' ');
		host.press(LatinIME.KEYCODE_DELETE);
		type(host, ".cn");
		assertEquals("abc.cn", host.text());
		final int[] action = new int[1];
		// Records the action id the editor receives. Enter on this url editor sends
		// IME_ACTION_DONE and adds no text.
		host.editor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
				action[0] = actionId;
				return true;
			}
		});
		host.press(LatinIME.KEYCODE_ENTER);
		assertEquals(EditorInfo.IME_ACTION_DONE, action[0]);
		assertEquals("abc.cn", host.text());
	}

	@Test
	public void nineKeyEnglishCyclesLettersAndCommits() {
		ImeHost host = new ImeHost("text");
		host.press(LatinIME.KEYCODE_LANGUAGE);
		assertEquals(R.xml.kbd_9keys_en, shown(host));
		assertEquals("ghi", host.key('4').label.toString());
		// Each multitap letter shows in the editor as it is pressed, so "44" shows h. After a 1000
		// ms pause a new cycle starts: "444" lands on i, and key '2' starts a fresh letter, giving
		// "hia".
		host.press('4');
		host.press('4');
		assertEquals("h", host.text());
		host.idle(1000);
		type(host, "444");
		host.press('2');
		assertEquals("hia", host.text());
		host.idle(1000);
		host.press(LatinIME.KEYCODE_DELETE);
		assertEquals("hi", host.text());
	}

	@Test
	public void shiftCapsLockAndSymbolPages() {
		ImeHost host = new ImeHost("url");
		// On the url layout one shift goes to the _sym_fill layout and upper-cases only the next
		// letter, giving "Ab". Two more shifts go to _sym_more_fill, where letters stay upper case
		// ("CD") until shift is pressed again.
		host.press(Keyboard.KEYCODE_SHIFT);
		assertEquals(R.xml.kbd_9keys_qwerty_url_sym_fill, shown(host));
		type(host, "Ab");
		host.press(Keyboard.KEYCODE_SHIFT);
		host.press(Keyboard.KEYCODE_SHIFT);
		assertEquals(R.xml.kbd_9keys_qwerty_url_sym_more_fill, shown(host));
		type(host, "CD");
		host.press(Keyboard.KEYCODE_SHIFT);
		type(host, "e");
		assertEquals("AbCDe", host.text());

		// On the symbols page, shift turns to the shifted symbols, which stay after a symbol key.
		// Space types a space and returns to the url layout.
		host.press(LatinIME.KEYCODE_SYMBOLS_PAGE);
		assertEquals(R.xml.kbd_symbols, shown(host));
		host.press(Keyboard.KEYCODE_SHIFT);
		assertEquals(R.xml.kbd_symbols_shift, shown(host));
		host.press('&');
		assertEquals(R.xml.kbd_symbols_shift, shown(host));
		host.press(' ');
		assertEquals(R.xml.kbd_9keys_qwerty_url_fill, shown(host));
		assertEquals("AbCDe& ", host.text());
	}

	@Test
	public void languageAndLayoutSwitchesAreKept() {
		ImeHost host = new ImeHost("text");
		host.press(LatinIME.KEYCODE_LANGUAGE);
		assertEquals(R.xml.kbd_9keys_en, shown(host));
		host.press(LatinIME.KEYCODE_LANGUAGE);
		assertEquals(R.xml.kbd_9keys_chs, shown(host));
		host.ime.switchKeyboardMode(true, true);
		assertEquals(R.xml.kbd_qwerty_chs, shown(host));
		// switchKeyboardMode(true, true) turns the Chinese layout into QWERTY and stores
		// keyboard_layout as 0; the default of 1 is only the fallback for this read.
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(host.ime).getInt("keyboard_layout", 1));

		// A host made after onDestroy starts on the stored Chinese QWERTY layout, and the language
		// key then gives the plain QWERTY layout rather than nine keys.
		host.ime.onDestroy();
		ImeHost restarted = new ImeHost("text");
		assertEquals(R.xml.kbd_qwerty_chs, shown(restarted));
		restarted.press(LatinIME.KEYCODE_LANGUAGE);
		assertEquals(R.xml.kbd_qwerty, shown(restarted));
	}

	@Test
	public void sizeAdjusterKeepsOrResetsTheSize() {
		ImeHost host = new ImeHost("text");
		int height = LatinIME.getKeyboardHeight();
		host.ime.showMoreMenu();
		assertEquals(View.VISIBLE, host.ime.inputView.findViewById(R.id.tail_panel).getVisibility());
		((android.view.ViewGroup) host.ime.inputView.findViewById(R.id.tail_panel)).getChildAt(0).performClick();
		CustomScale scale = (CustomScale) host.ime.inputView.findViewById(R.id.custom_scale);
		assertEquals(View.VISIBLE, scale.getVisibility());
		host.layout();
		scale.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(scale.getWidth(), scale.getHeight(),
				android.graphics.Bitmap.Config.ARGB_8888)));

		// drag the height handle 40 px up, then tap Finish
		float x = scale.getWidth() / 2f;
		// The keyboard's top edge inside the scale view is the view's height minus the keyboard
		// height.
		float top = scale.getHeight() - height;
		touch(scale, MotionEvent.ACTION_DOWN, x, top);
		touch(scale, MotionEvent.ACTION_MOVE, x, top - 40);
		touch(scale, MotionEvent.ACTION_UP, x, top - 40);
		tapFinish(scale, x);
		assertEquals(View.GONE, scale.getVisibility());
		// Dragging 40 px up raises the height by 40 and stores the offset as -40, which is the
		// change in y.
		assertEquals(height + 40, LatinIME.getKeyboardHeight());
		assertEquals(-40, PreferenceManager.getDefaultSharedPreferences(host.ime).getInt("keyboard_height_offset", 0));

		// Menu item 0 reopens the adjuster. Reset is found by scanning y from the top along the
		// centre column, and after Reset and Finish the height is back to its starting value.
		host.ime.onMoreMenuItem(0);
		host.layout();
		scale.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(scale.getWidth(), scale.getHeight(),
				android.graphics.Bitmap.Config.ARGB_8888)));
		for (float y = 0; y < scale.getHeight(); y++) {
			if (scale.isInResetButton(x, y)) {
				touch(scale, MotionEvent.ACTION_DOWN, x, y);
				touch(scale, MotionEvent.ACTION_UP, x, y);
				break;
			}
		}
		tapFinish(scale, x);
		assertEquals(height, LatinIME.getKeyboardHeight());
	}

	/**
	 * Taps the first y down the given column that falls inside the Finish button, and fails the
	 * test if no row does.
	 */
	private static void tapFinish(CustomScale scale, float x) {
		for (float y = 0; y < scale.getHeight(); y++) {
			if (scale.isInFinishButton(x, y)) {
				touch(scale, MotionEvent.ACTION_DOWN, x, y);
				touch(scale, MotionEvent.ACTION_UP, x, y);
				return;
			}
		}
		throw new AssertionError("no Finish button");
	}

	private static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** The system's side of the input-method picker: it tells whether the picker was asked for. */
	@Implements(InputMethodManager.class)
	public static class PickerShadow extends ShadowInputMethodManager {
		/**
		 * Static, so it outlives each shadow instance and must be cleared before a check, as the
		 * switch-dialog test does.
		 */
		static boolean pickerShown;

		@Implementation
		protected void showInputMethodPicker() {
			pickerShown = true;
		}
	}

	@Test
	@Config(shadows = PickerShadow.class)
	public void switchDialogOpensSettingsPickerAndSystemSettings() {
		ImeHost host = new ImeHost("text");
		host.ime.showSwitchDialog();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The switch dialog has five items: item 0 opens the settings tab activity, item 1 asks
		// for the system picker and closes the dialog, and item 4 opens the system input-method
		// settings.
		assertEquals(5, dialog.getListView().getAdapter().getCount());
		shadowOf(dialog).clickOnItem(0);
		Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(NewSettingTabActivity.class.getName(), settings.getComponent().getClassName());

		host.ime.showSwitchDialog();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(4);
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

		host.ime.showSwitchDialog();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		PickerShadow.pickerShown = false;
		shadowOf(picker).clickOnItem(1);
		assertFalse(picker.isShowing());
		assertTrue(PickerShadow.pickerShown);
	}

	@Test
	public void phoneKeysTypeTheirDigitsAndSigns() {
		ImeHost host = new ImeHost("phone");
		// The phone layout's keys have the typed characters as their codes: the digits, '*' and
		// '#'.
		type(host, "138*0#");
		assertEquals("138*0#", host.text());
	}

	@Test
	public void switchDialogSwitchesToAnEnabledInputMethod() {
		ImeHost host = new ImeHost("text");
		shadowOf((InputMethodManager) host.ime.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(Collections.singletonList(
				new InputMethodInfo("com.sohu.inputmethod.sogou", "com.sohu.inputmethod.sogou.SogouIME", "搜狗输入法", null)));
		FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		host.ime.showSwitchDialog();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(host.ime.getString(R.string.switch_to_sougo), dialog.getListView().getAdapter().getItem(4));
		shadowOf(dialog).clickOnItem(4);
		// idle(0) runs the work posted by the click before the setting is read.
		host.idle(0);
		assertEquals("com.sohu.inputmethod.sogou/.SogouIME",
				Settings.Secure.getString(host.ime.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
		assertTrue(screen.isFinishing());
	}
}
