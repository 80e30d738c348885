/*
 * Drives the input method through ImeHost key presses and simulated touches, then checks the
 * composing text, the candidate list and the keyboard layout id for full-keyboard pinyin, nine-key
 * pinyin, stroke input, candidate paging and fuzzy pinyin. Each test builds its own ImeHost for a
 * "text" field. The helpers turn a string into one press per character and a point into a down/up
 * touch pair. The fuzzy test changes a setting on the settings screen and stops that screen before
 * the keyboard is made, so the keyboard starts with the new value.
 */
package com.brinotro.chocolateime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.CheckBox;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.activity.SelectPinyinFuzzyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Pinyin and stroke typing through the keyboard as Android binds it. */
@RunWith(RobolectricTestRunner.class)
public class ChineseInputTest {

	/**
	 * One press per character, in order; an empty string presses nothing.
	 */
	private static void type(ImeHost host, String keys) {
		for (int i = 0; i < keys.length(); i++) {
			host.press(keys.charAt(i));
		}
	}

	/**
	 * Both events carry down and event times of 0, so the view sees an instant tap at one point
	 * rather than a long press or a drag.
	 */
	private static void tap(android.view.View view, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Taps the first candidate of the strip. */
	private static void tapFirstCandidate(ImeHost host) {
		CandidateView strip = host.ime.candidateView;
		// An x of 5 pixels falls inside the leftmost candidate, and y is the strip's vertical
		// middle.
		tap(strip, 5, strip.getHeight() / 2f);
	}

	@Test
	public void fullKeyboardPinyin() {
		ImeHost host = new ImeHost("text");
		host.ime.switchToChinese(true);
		assertEquals(R.xml.kbd_qwerty_chs_fill, ((LatinKeyboard) host.keyboard()).getKeyboardId());
		type(host, "nihao");
		// The composing text splits the syllables with an apostrophe, so the five letters of nihao
		// show as ni'hao.
		assertEquals("ni'hao", host.text());
		assertEquals("你好", host.ime.getSuggestions().get(0));
		// Delete takes the last letter off the composing pinyin rather than any committed text,
		// and retyping o restores ni'hao so that the tap commits 你好.
		host.press(LatinIME.KEYCODE_DELETE);
		assertEquals("ni'ha", host.text());
		type(host, "o");
		tapFirstCandidate(host);
		assertEquals("你好", host.text());
		// auto punctuation (on by default): the strip offers punctuation after the word
		assertEquals("，", host.ime.getSuggestions().get(0));

		// a character for the first syllable leaves the rest composing
		type(host, "zhongguo");
		int index = host.ime.getSuggestions().indexOf("中");
		// Picking the single character consumes only the zhong syllable; guo stays as composing
		// text after the committed characters.
		host.ime.pickCandidate(index);
		assertEquals("你好中guo", host.text());
		// Space commits the top candidate for the remaining guo.
		host.press(' ');
		assertEquals("你好中国", host.text());
	}

	@Test
	public void nineKeyPinyinChoicesAndCharacters() {
		ImeHost host = new ImeHost("text");
		// With no switch the keyboard starts on nine keys, so 6 and 4 are read as letter keys.
		type(host, "64");
		assertTrue(host.ime.getSuggestions().contains("你"));
		Rect column = host.ime.candidateRegion;
		assertFalse(column.isEmpty());
		// the pinyin choices are listed down the left column, three rows high: mi, then ni
		LatinKeyboardView keys = host.ime.keyboardView;
		// The y is the middle of the second of three equal rows, for example top + 150 for a
		// 300-pixel column, since 300 / 3 * 1.5 = 150 lies between 100 and 200. The view's padding
		// is added to the region's coordinates before tapping the keyboard view.
		tap(keys, keys.getPaddingLeft() + column.centerX(), keys.getPaddingTop() + column.top + column.height() / 3f * 1.5f);
		assertEquals("ni", host.text());
		assertEquals("你", host.ime.getSuggestions().get(0));
		tapFirstCandidate(host);
		assertEquals("你", host.text());
	}

	@Test
	public void nineKeyStylesAndDigitVariant() {
		ImeHost host = new ImeHost("text");
		// Style 2 selects kbd_9keys_chs_baidu; style 3 selects kbd_9keys_chs_digit_xunfei once the
		// digit preference is on.
		host.ime.switchToChinese9Style(2);
		assertEquals(R.xml.kbd_9keys_chs_baidu, ((LatinKeyboard) host.keyboard()).getKeyboardId());
		// The preference is written before switching again because the layout is chosen during the
		// switch call.
		com.brinotro.chocolateime.util.PrefUtils.putBoolean("keyboard_9keys_digit", true);
		host.ime.switchToChinese9Style(3);
		assertEquals(R.xml.kbd_9keys_chs_digit_xunfei, ((LatinKeyboard) host.keyboard()).getKeyboardId());
		type(host, "64");
		// On the digit layout the two presses enter the digits themselves instead of composing
		// pinyin.
		assertEquals("64", host.text());
	}

	@Test
	public void strokeInput() {
		ImeHost host = new ImeHost("text");
		host.ime.switchToStroke();
		assertEquals(R.xml.kbd_9keys_str, ((LatinKeyboard) host.keyboard()).getKeyboardId());
		// Keys 3, 1 and 2 add their strokes in the order pressed, shown as the composing text.
		type(host, "312");
		assertEquals("丿一丨", host.text());
		assertEquals("我", host.ime.getSuggestions().get(0));
		host.press(' ');
		assertEquals("我", host.text());
	}

	@Test
	public void candidatesPageOn() {
		ImeHost host = new ImeHost("text");
		type(host, "9");
		CandidateView strip = host.ime.candidateView;
		// A single 9 press yields more candidates than one page holds, so a next page exists.
		assertTrue(host.ime.hasNextCandidatePage());
		// the arrow at the right shows the next page, whose first candidate is then tapped
		tap(strip, strip.getWidth() - 2, strip.getHeight() / 2f);
		tapFirstCandidate(host);
		// the first page holds the eight characters of w (外 … 五); the second begins with x
		assertEquals("喜", host.text());
	}

	@Test
	public void fuzzyPinyinIsSavedAndUsed() {
		// setup runs the screen through create, start and resume; the button click sets the z/zh
		// pair, and pause and stop let the screen save it before a fresh instance reads it back.
		ActivityController<SelectPinyinFuzzyActivity> screen = Robolectric.buildActivity(SelectPinyinFuzzyActivity.class).setup();
		screen.get().findViewById(R.id.bt_z_equal_zh).performClick();
		screen.pause().stop();
		ActivityController<SelectPinyinFuzzyActivity> reopened = Robolectric.buildActivity(SelectPinyinFuzzyActivity.class).setup();
		assertTrue(((CheckBox) reopened.get().findViewById(R.id.checkBox_z_equal_zh)).isChecked());
		// Only the clicked pair changes; the c/ch pair stays off.
		assertFalse(((CheckBox) reopened.get().findViewById(R.id.checkBox_c_equal_ch)).isChecked());

		ImeHost host = new ImeHost("text");
		host.ime.switchToChinese(true);
		type(host, "zi");
		// With z and zh treated as the same, zi also offers characters spelled zhi, such as 知.
		assertTrue(host.ime.getSuggestions().contains("子"));
		assertTrue(host.ime.getSuggestions().contains("知"));
	}
}
