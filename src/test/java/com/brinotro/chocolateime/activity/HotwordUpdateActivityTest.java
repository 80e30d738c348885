/*
 * Tests the screen that fetches hot words and checks the software version, against a local server
 * started from the stub folder. The server address goes into the "ime_server" preference, and the
 * DownloadManager singleton is cleared so no download from an earlier test counts as running. The
 * test fetches the hot-word list and sees its date in the title, and it is refused a second fetch
 * while a download is registered. It then checks for the 2.0 version and has the new-version mark
 * shown, and it opens the version history with its release notes.
 */
package com.brinotro.chocolateime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.DownloadsTest;
import com.brinotro.chocolateime.scene.DownloadManager;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/** The hot-word and version screen, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HotwordUpdateActivityTest {

	private ReplacementServer server;
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		server = ReplacementServer.start(new File("stubs/server/files"));
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ime_server", server.address).commit();
		ReflectionHelpers.setStaticField(DownloadManager.class, "instance", null);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static String title(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString();
	}

	@Test
	public void hotWordsVersionCheckAndHistory() throws Exception {
		final HotwordUpdateActivity activity = Robolectric.buildActivity(HotwordUpdateActivity.class).setup().get();
		final TextView title = (TextView) activity.findViewById(R.id.bt_hotword_update_title);
		// The title and version summary as they read before any list has been fetched.
		assertEquals("热词（更新于 无）", title.getText().toString());
		assertEquals("当前版本：1.0", ((TextView) activity.findViewById(R.id.bt_manual_software_update_summary)).getText().toString());

		// the hot words are fetched, and the date of the list shows
		activity.findViewById(R.id.bt_manual_hotword_update).performClick();
		assertEquals(app.getString(R.string.get_hot_word), title(ShadowDialog.getLatestDialog()));
		// The fetch runs off the main thread, so the test waits for its success toast before
		// checking the file and the title.
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return app.getString(R.string.hot_word_updated).equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertTrue(new File(app.getFilesDir(), "update_words.bin").length() > 0);
		// Once a list is stored, the title shows its date in the year-month-day form.
		assertTrue(title.getText().toString().matches("热词（更新于 \\d{4}-\\d\\d-\\d\\d）"));

		// no second download while one runs
		DownloadManager.getInstance().addDownload("update_words.bin");
		activity.findViewById(R.id.bt_manual_hotword_update).performClick();
		assertEquals(app.getString(R.string.downloading_hot_word), ShadowToast.getTextOfLatestToast());

		// the new version is offered and marked
		activity.findViewById(R.id.bt_manual_software_update).performClick();
		// Waits until the latest dialog's title names the version that the server offers.
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return title(ShadowDialog.getLatestDialog()).equals("软件更新 (2.0)");
			}
		});
		assertEquals(View.VISIBLE, activity.findViewById(R.id.new_version_id).getVisibility());

		// the version history shows the release notes
		activity.findViewById(R.id.bt_version_histroy).performClick();
		// The started intent is only recorded, so the history screen is built from it explicitly.
		Intent history = shadowOf(activity).getNextStartedActivity();
		VersionHistroyActivity screen = Robolectric.buildActivity(VersionHistroyActivity.class, history).setup().get();
		assertTrue(((TextView) screen.findViewById(R.id.version_history_text)).getText().toString().contains("热词更新更及时"));
	}
}
