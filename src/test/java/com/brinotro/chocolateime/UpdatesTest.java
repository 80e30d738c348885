/*
 * Checks the keyboard's update flow against a local server started from the stub folder. Before
 * each test, the "ime_server" preference is pointed at that server, and LatinIME's static update
 * fields and the DownloadManager singleton are reset. The first test lets a freshly started
 * keyboard host run its own check until the update notification is posted, then fires the
 * notification's intent. The second test types with cloud input on until
 * LatinIME.forceUpdateRequired turns true, then goes through the forced-update dialog and the
 * update dialog. Both tests end at the same installer intent for the 2.0 package.
 */
package com.brinotro.chocolateime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.net.util.StoragePaths;
import com.brinotro.chocolateime.scene.CloudSession;
import com.brinotro.chocolateime.scene.DownloadManager;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/** The keyboard's update checks (daily, and asked from a forced-update dialog) and the download they offer, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class UpdatesTest {

	private ReplacementServer server;
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Notification manager whose shadow the first test polls for the update notification and later
	 * checks for its removal.
	 */
	private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	@Before
	public void startServer() throws Exception {
		// The folder path is relative, so it resolves against the working directory the tests run
		// in.
		server = serve(new File("stubs/server/files"));
		// LatinIME keeps its update state in static fields, which outlive a test in the same
		// process, so each field is put back to its start value here.
		LatinIME.lastUpdateCheckTime = 0;
		LatinIME.updateNotified = false;
		LatinIME.updateChecked = false;
		LatinIME.pendingUpdateResponse = null;
		// DownloadManager is held in a static "instance" field, and clearing it drops whatever
		// download list an earlier test's instance kept.
		ReflectionHelpers.setStaticField(DownloadManager.class, "instance", null);
	}

	@After
	public void stopServer() {
		// Stops the server that startServer started.
		server.stop();
	}

	private ReplacementServer serve(File folder) throws Exception {
		ReplacementServer started = ReplacementServer.start(folder);
		// commit() writes synchronously, so the address is stored before any keyboard created
		// after this reads it.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ime_server", started.address).commit();
		return started;
	}

	/** Waits for the installer to be started, and gives its intent. */
	private Intent awaitInstaller() throws Exception {
		// Polls until the next started activity is a VIEW intent; peek leaves that intent queued,
		// so the getNextStartedActivity call that follows takes the same one.
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
				return started != null && Intent.ACTION_VIEW.equals(started.getAction());
			}
		});
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The standard MIME type of an Android package, which is what the installer intent is
		// opened with.
		assertEquals("application/vnd.android.package-archive", install.getType());
		return install;
	}

	@Test
	public void backgroundCheckNotifiesAndTapDownloads() throws Exception {
		// Only the host is created here, so the notification the test waits for comes from the
		// keyboard's own background check.
		new ImeHost("text");
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				// The notification is read and later checked for removal under this same id.
				return shadowOf(notifications).getNotification(65382) != null;
			}
		});
		Notification notification = shadowOf(notifications).getNotification(65382);
		assertEquals(app.getString(R.string.find_new_version), notification.tickerText.toString());
		assertTrue(LatinIME.hasNewVersion());

		// Firing the PendingIntent posts work to the main thread, and idling the looper runs it,
		// so the notification is gone before the next assertion.
		notification.contentIntent.send();
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(notifications).getNotification(65382));
		assertEquals("2.0.apk", awaitInstaller().getData().getLastPathSegment());
		File apk = new File(StoragePaths.getDownloadDir(), "2.0.apk");
		// No partial ".tmp" file may remain beside the finished package, and the preference must
		// record the final path.
		assertFalse(new File(apk.getPath() + ".tmp").exists());
		assertEquals(apk.getPath(), PreferenceManager.getDefaultSharedPreferences(app).getString("umeng_download_file_path", null));
	}

	@Test
	public void forcedUpdateButtonChecksAndDownloads() throws Exception {
		// Drops the cached cloud session so this test's session is built afresh while the new
		// server address is in the preferences.
		ReflectionHelpers.setStaticField(CloudSession.class, "instance", null);
		LatinIME.forceUpdateRequired = false;
		// The cloud input choice is stored before the host starts, so the keyboard reads it when
		// it starts.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("cloud_input", 1).commit();
		final ImeHost host = new ImeHost("text");
		host.ime.switchToChinese(true);
		// Each letter goes through the keyboard while cloud input is on; the test then waits for
		// the forced-update flag, which is set from the background.
		for (char c : "gengxin".toCharArray()) {
			host.press(c);
		}
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return LatinIME.forceUpdateRequired;
			}
		});
		// The latest dialog is the forced-update alert, and its positive button starts the version
		// check.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				// The title gains " (2.0)" only once the check has returned, so this poll waits
				// for the server's reply.
				TextView title = (TextView) host.ime.updateDialog.findViewById(R.id.dialog_title);
				return title.getText().toString().equals(app.getString(R.string.software_update) + " (2.0)");
			}
		});
		// The positive button of the filled-in update dialog starts the download that ends at the
		// installer.
		host.ime.updateDialog.findViewById(R.id.positiveButton).performClick();
		assertEquals("2.0.apk", awaitInstaller().getData().getLastPathSegment());
	}
}
