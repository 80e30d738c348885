/*
 * Tests the screen that loads phone contacts into the input engine's dictionary and clears them
 * again. A content provider registered under the contacts authority serves two display names. The
 * screen's load reads the provider on a worker, reports by toast, and afterwards typing a name's
 * pinyin in a new keyboard host offers that name as a candidate. The tests also cover the keyboard
 * loading contacts at its own start, clearing them, failing without READ_CONTACTS, and a second
 * tap while a load is still running. The static hold latch lets a test keep a load in progress.
 */
package com.brinotro.chocolateime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ContactsCache;
import com.brinotro.chocolateime.ContactsLoader;
import com.brinotro.chocolateime.Engine;
import com.brinotro.chocolateime.ImeHost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The contacts screen, reached by an explicit intent, with the phone's contacts provider filled. */
@RunWith(RobolectricTestRunner.class)
public class ContactsLoadClearActivityTest {

	/** The phone's contacts provider, as far as the screen asks it: display names. */
	public static class Contacts extends ContentProvider {
		/**
		 * Rows returned by every query, in the order they were added; they are filled in before
		 * the screen is built.
		 */
		final List<String> names = new ArrayList<String>();
		/** While set, a query waits for it: the load runs until the test lets it end. */
		static CountDownLatch hold;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			try {
				if (hold != null) {
					// Waits at most five seconds, so a latch that is never counted down delays the
					// query but does not hang it; an interrupt is rethrown unchecked because query
					// cannot throw checked exceptions.
					hold.await(5, TimeUnit.SECONDS);
				}
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			// The cursor holds only the display name column, whatever projection, selection or
			// order the caller passes.
			MatrixCursor cursor = new MatrixCursor(new String[] { ContactsContract.Contacts.DISPLAY_NAME });
			for (String name : names) {
				cursor.addRow(new Object[] { name });
			}
			return cursor;
		}

		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	private ContactsLoadClearActivity activity;

	@Before
	public void open() {
		// Registering under ContactsContract.AUTHORITY makes the screen's content resolver reach
		// this provider for contact queries.
		Contacts contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		contacts.names.add("王小明");
		contacts.names.add("林天");
		activity = Robolectric.buildActivity(ContactsLoadClearActivity.class).setup().get();
	}

	private static void grant() {
		// The permission is granted on the shadow application; the failure test relies on running
		// without this call first.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
	}

	/** Taps a row and confirms its dialog; the progress dialog shows. */
	private Dialog tapAndConfirm(int row) {
		activity.findViewById(row).performClick();
		// After the confirmation is accepted, the latest dialog is the progress dialog, so that is
		// what the method returns.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/** The second the screen waits, then the load on its worker until it reports. */
	private static void finish() throws InterruptedException {
		// Advances the main looper's clock by the screen's one-second wait. It then polls up to
		// 500 times at 10 ms while the loader reports it is busy, idling the looper each time so
		// the worker's report on the main thread runs.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		for (int i = 0; i < 500 && ContactsLoader.getInstance().isLoading(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
	}

	private static List<String> candidates(String pinyin) {
		// Each call builds a new host, so the candidates come from the engine's shared dictionary
		// and not from an earlier host's state.
		ImeHost host = new ImeHost("text");
		host.ime.switchToChinese(true);
		for (int i = 0; i < pinyin.length(); i++) {
			host.press(pinyin.charAt(i));
		}
		// The suggestions read after the last key are the candidates for the whole pinyin string.
		return host.ime.getSuggestions();
	}

	@Test
	public void loadContacts() throws Exception {
		grant();
		Dialog progress = tapAndConfirm(R.id.bt_load_contracts_lib);
		assertTrue(progress.isShowing());
		finish();
		// The finishing toast carries the number of names loaded, which is 2 here.
		assertEquals(activity.getString(R.string.loading_contracts_finish, 2), ShadowToast.getTextOfLatestToast());
		assertFalse(progress.isShowing());
		assertEquals("王小明", candidates("wangxiaoming").get(0));
		assertTrue(candidates("lintian").contains("林天"));
	}

	@Test
	public void keyboardLoadsContactsAtItsStart() throws Exception {
		grant();
		tapAndConfirm(R.id.bt_load_contracts_lib);
		finish();
		// the keyboard's process starts again: the contact dictionary, in memory, is gone
		ContactsCache.clear();
		Engine.getInstance().clearContacts();
		Engine.getInstance().setContactsEnabled(false);
		new ImeHost("text");
		// The same wait also covers the load that the new keyboard starts by itself.
		finish();
		assertEquals("王小明", candidates("wangxiaoming").get(0));
	}

	@Test
	public void clearContacts() throws Exception {
		grant();
		tapAndConfirm(R.id.bt_load_contracts_lib);
		finish();
		Dialog progress = tapAndConfirm(R.id.bt_clear_contracts_lib);
		assertTrue(progress.isShowing());
		// Clearing needs only the screen's one-second wait; it has no worker load to poll.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(activity.getString(R.string.clear_contracts_done), ShadowToast.getTextOfLatestToast());
		assertFalse(progress.isShowing());
		assertFalse(candidates("wangxiaoming").contains("王小明"));
	}

	@Test
	public void failedLoadAndLoadWhileLoading() throws Exception {
		// without the contacts permission the load fails
		Dialog progress = tapAndConfirm(R.id.bt_load_contracts_lib);
		finish();
		assertEquals(activity.getString(R.string.loading_contracts_fail), ShadowToast.getTextOfLatestToast());
		assertFalse(progress.isShowing());

		// back closes the progress of a running load; another load only says it is loading
		grant();
		// The latch is set before the tap, so the provider query blocks and the loader stays busy.
		Contacts.hold = new CountDownLatch(1);
		// cancel() closes the progress dialog as the back key would, while the load itself keeps
		// running.
		tapAndConfirm(R.id.bt_load_contracts_lib).cancel();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(ContactsLoader.getInstance().isLoading());
		tapAndConfirm(R.id.bt_load_contracts_lib);
		// While the first load runs, a second confirmed load only shows the loading toast.
		assertEquals(activity.getString(R.string.loading_contracts), ShadowToast.getTextOfLatestToast());
		// Releases the blocked query, then nulls the static latch so later tests are not held, and
		// waits for the load to end.
		Contacts.hold.countDown();
		Contacts.hold = null;
		finish();
	}
}
