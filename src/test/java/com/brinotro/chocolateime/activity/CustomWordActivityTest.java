/*
 * Tests the custom phrase screen through its edit field, its submit button and its phrase list.
 * The CacheManager singleton that holds the phrases is reset before each test. add() types text,
 * presses submit and returns the latest toast, which reports the result. list() measures and lays
 * out the ListView at 480 by 800 each time, so that getChildAt has rows to return, including rows
 * changed since the last call. The tests cover adding, the length counter, edit mode switching the
 * submit label, deleting after a confirmation, the mail input type, and the rejection of
 * duplicate, short, blank and empty text.
 */
package com.brinotro.chocolateime.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.CacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The custom phrase screen, as the phrase dialog's "add" starts it. */
@RunWith(RobolectricTestRunner.class)
public class CustomWordActivityTest {

	private CustomWordActivity activity;

	@Before
	public void clearPhrases() {
		// Nulling the static instance discards any phrases that an earlier test stored in the
		// shared CacheManager.
		ReflectionHelpers.setStaticField(CacheManager.class, "instance", null);
	}

	private CustomWordActivity open(String from) {
		// "key" is empty and "from" selects the caller: "all" for general text, and "email" makes
		// the edit field take a mail address.
		Intent intent = new Intent().putExtra("key", "").putExtra("from", from);
		activity = Robolectric.buildActivity(CustomWordActivity.class, intent).setup().get();
		return activity;
	}

	private String add(String text) {
		((EditText) activity.findViewById(R.id.custom_word_edit)).setText(text);
		activity.findViewById(R.id.bt_submit_id).performClick();
		// This is the latest toast shown so far, so a submit that showed no toast would return the
		// previous toast's text.
		return ShadowToast.getTextOfLatestToast();
	}

	private ListView list() {
		ListView list = (ListView) activity.findViewById(R.id.custom_word_list_id);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return list;
	}

	private String phrase(int row) {
		// The list is laid out again on every call, so rows reflect the adapter's latest contents.
		return ((TextView) list().getChildAt(row).findViewById(R.id.custom_word_item_content_id)).getText().toString();
	}

	@Test
	public void managePhrases() {
		open("all");
		assertEquals(activity.getString(R.string.success_save), add("on my way"));
		assertEquals(activity.getString(R.string.success_save), add("call me later"));
		assertEquals(2, CacheManager.getInstance().getWords(0).size());
		// Row 1 holds the second phrase added, so new phrases go at the end of the list.
		assertEquals("call me later", phrase(1));
		// the counter follows the text typed
		((EditText) activity.findViewById(R.id.custom_word_edit)).getText().append("abc");
		// After a save the field is empty, so appending three letters makes the counter show 3 out
		// of a limit of 150.
		assertEquals(activity.getString(R.string.custom_word_length, 3, 150),
				((TextView) activity.findViewById(R.id.text_word_count)).getText().toString());

		// a tap on a row shows its buttons
		ListView list = list();
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(R.id.toolbar).getVisibility());

		// edit, then finish
		list().getChildAt(0).findViewById(R.id.custom_word_item_edit_id).performClick();
		assertEquals("on my way", ((EditText) activity.findViewById(R.id.custom_word_edit)).getText().toString());
		Button submit = (Button) activity.findViewById(R.id.bt_submit_id);
		assertEquals(activity.getString(R.string.finish), submit.getText().toString());
		// In edit mode, submit replaces row 0, shows edit_succeed, and switches the button's label
		// back to "add".
		assertEquals(activity.getString(R.string.edit_succeed), add("on the way"));
		assertEquals(activity.getString(R.string.add), submit.getText().toString());
		assertEquals("on the way", phrase(0));

		// delete after confirming
		list().getChildAt(0).findViewById(R.id.custom_word_item_delete_id).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		// Runs the work the delete confirmation posted, so its toast and the store's update are
		// visible to the assertions.
		ShadowLooper.idleMainLooper();
		assertEquals(activity.getString(R.string.delete_succeed), ShadowToast.getTextOfLatestToast());
		assertEquals(1, CacheManager.getInstance().getWords(0).size());
		assertEquals("call me later", phrase(0));

		// from a mail field, the text field takes a mail address
		int type = ((EditText) open("email").findViewById(R.id.custom_word_edit)).getInputType();
		// Only the variation bits of the input type are compared, not the class bits.
		assertEquals(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, type & InputType.TYPE_MASK_VARIATION);
	}

	@Test
	public void addRules() {
		open("all");
		add("on my way");
		// The leading space and trailing newline are ignored when comparing, so this counts as the
		// phrase already stored.
		assertEquals(activity.getString(R.string.word_existed), add(" on my way\n"));
		assertEquals(activity.getString(R.string.short_input), add("a"));
		// Whitespace-only text gets its own message, distinct from the message for empty text.
		assertEquals(activity.getString(R.string.invalid_please_input), add(" \t "));
		assertEquals(activity.getString(R.string.please_input), add(""));
		// None of the rejected inputs were stored; only the first phrase remains.
		assertEquals(1, CacheManager.getInstance().getWords(0).size());
	}
}
