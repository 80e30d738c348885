/*
 * Tests the phrase dialog opened from the bar above the keys, and deleting a learned word by
 * long-pressing it. Before each test the CacheManager singleton is cleared and exactly three
 * phrases are added, so the list counts below depend on that setup. function3 taps the bar button
 * and returns the newest dialog, while rows and tapRow reach and click its list. The learned-word
 * test commits a word in two picks, checks that it ranks first, and then deletes it through the
 * confirm dialog.
 */
package com.brinotro.chocolateime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.activity.CustomWordActivity;
import com.brinotro.chocolateime.model.WordItem;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The phrase dialog over the keyboard, and forgetting a learned word, as Android binds the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class CustomPhrasesTest {

	@Before
	public void phrases() {
		// Clearing the singleton keeps phrases from an earlier test out of the three added here.
		ReflectionHelpers.setStaticField(CacheManager.class, "instance", null);
		for (String content : new String[] { "me@example.com", "http://example.com", "see you" }) {
			WordItem word = new WordItem();
			word.setContent(content);
			CacheManager.getInstance().addWord(word);
		}
	}

	/** Taps the function3 button of the bar above the keys. */
	private static Dialog function3(ImeHost host) {
		View button = host.ime.candidateContainer.findViewById(R.id.button_function3);
		// A down then an up at (1, 1), inside the button, followed by running the main looper so
		// the dialog is shown before it is fetched.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		ShadowLooper.idleMainLooper();
		return ShadowDialog.getLatestDialog();
	}

	private static ListView rows(Dialog dialog) {
		// The list is the first child of the dialog's container.
		return (ListView) ((android.view.ViewGroup) dialog.findViewById(R.id.dialog_container)).getChildAt(0);
	}

	private static void tapRow(ListView list, int position) {
		// A null view is passed and the position doubles as the row id.
		list.performItemClick(null, position, position);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void phraseDialog() {
		ImeHost host = new ImeHost("email");
		Dialog dialog = function3(host);
		assertTrue(dialog.isShowing());
		// a mail field lists the mail addresses alone
		ListView list = rows(dialog);
		// Only one of the three phrases is listed for the email field.
		assertEquals(1, list.getCount());
		assertEquals("me@example.com", list.getItemAtPosition(0));

		// "all": today's date and the time, then every phrase
		dialog.findViewById(R.id.custom_word_all).performClick();
		list = rows(dialog);
		// Five rows are the date and the time followed by the three phrases, so row 4 is see you,
		// the last phrase added.
		assertEquals(5, list.getCount());
		tapRow(list, 4);
		assertFalse(dialog.isShowing());
		assertEquals("see you", host.text());

		dialog = function3(host);
		dialog.findViewById(R.id.custom_word_all).performClick();
		tapRow(rows(dialog), 0);
		Calendar now = Calendar.getInstance();
		// Row 0 inserts the date after the text already committed. Calendar months start at 0,
		// hence the + 1.
		assertEquals("see you" + host.ime.getString(R.string.standard_date, now.get(Calendar.YEAR),
				now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)), host.text());

		dialog = function3(host);
		// The negative button closes the dialog and inserts nothing.
		dialog.findViewById(R.id.negativeButton).performClick();
		assertFalse(dialog.isShowing());

		// "add" opens the phrase screen for mail addresses
		dialog = function3(host);
		dialog.findViewById(R.id.positiveButton).performClick();
		// getNextStartedActivity removes the intent from the queue, so each started screen is read
		// once.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CustomWordActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("email", started.getStringExtra("from"));

		// and is disabled while that screen shows
		Bundle extras = new Bundle();
		extras.putString("key", "");
		extras.putString("from", "all");
		// Opening the phrase screen directly with from set to all is enough to disable the add
		// button.
		ActivityController<CustomWordActivity> screen = Robolectric
				.buildActivity(CustomWordActivity.class, new Intent().putExtras(extras)).setup();
		// Each function3 call opens a new dialog, so the button state is read fresh each time.
		assertFalse(function3(host).findViewById(R.id.positiveButton).isEnabled());
		screen.pause();
		// Pausing the screen, without stopping it, is enough to enable the button again.
		assertTrue(function3(host).findViewById(R.id.positiveButton).isEnabled());
	}

	/** Presses the first candidate for over half a second. */
	private static void longPressFirstCandidate(ImeHost host) {
		CandidateView strip = host.ime.candidateView;
		float y = strip.getHeight() / 2f;
		// Both events are at x 5, inside the first candidate; the up comes 600 ms after the down.
		strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
		strip.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_UP, 5, y, 0));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void deleteLearnedWord() {
		ImeHost host = new ImeHost("text");
		host.ime.switchToChinese(true);
		for (char c : "nihao".toCharArray()) {
			host.press(c);
		}
		// picked in two parts, the word is learned and comes first for its pinyin after that
		host.ime.pickCandidate(host.ime.getSuggestions().indexOf("泥"));
		host.ime.pickCandidate(host.ime.getSuggestions().indexOf("号"));
		assertEquals("泥号", host.text());
		for (char c : "nihao".toCharArray()) {
			host.press(c);
		}
		assertEquals("泥号", host.ime.getSuggestions().get(0));

		longPressFirstCandidate(host);
		// Confirms the delete in the dialog that the long press opened.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		assertFalse(host.ime.getSuggestions().contains("泥号"));
		// With the learned word gone, the usual 你好 ranks first again.
		assertEquals("你好", host.ime.getSuggestions().get(0));
		assertEquals(host.ime.getString(R.string.delete_succeed), ShadowToast.getTextOfLatestToast());
	}
}
