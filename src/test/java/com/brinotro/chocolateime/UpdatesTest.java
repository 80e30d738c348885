package com.brinotro.chocolateime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.net.util.StoragePaths;
import com.brinotro.chocolateime.scene.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/** The app's update check and download from the keyboard, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class UpdatesTest {

	private ReplacementServer server;
	private final Context app = RuntimeEnvironment.getApplication();
	private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	@Before
	public void startServer() throws Exception {
		server = serve(new File("stubs/server/files"));
		LatinIME.lastUpdateCheckTime = 0;
		LatinIME.updateNotified = false;
		LatinIME.updateChecked = false;
		LatinIME.pendingUpdateResponse = null;
		ReflectionHelpers.setStaticField(DownloadManager.class, "instance", null);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private ReplacementServer serve(File folder) throws Exception {
		ReplacementServer started = ReplacementServer.start(folder);
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ime_server", started.address).commit();
		return started;
	}

	/** The keyboard, with its own background check already done. */
	private ImeHost keyboard() {
		LatinIME.updateChecked = true;
		return new ImeHost("text");
	}

	/** Waits for the installer to be started, and gives its intent. */
	private Intent awaitInstaller() throws Exception {
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
				return started != null && Intent.ACTION_VIEW.equals(started.getAction());
			}
		});
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		return install;
	}

	/** Waits until the latest dialog shows the text, and gives it. */
	static Dialog awaitDialog(final String text) throws Exception {
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				Dialog dialog = ShadowDialog.getLatestDialog();
				return dialog != null && dialog.isShowing() && text(dialog.getWindow().getDecorView()).contains(text);
			}
		});
		return ShadowDialog.getLatestDialog();
	}

	static String text(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "\n";
		}
		StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all.append(text(((ViewGroup) view).getChildAt(i)));
			}
		}
		return all.toString();
	}

	@Test
	public void backgroundCheckNotifiesAndTapDownloads() throws Exception {
		new ImeHost("text");
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(notifications).getNotification(65382) != null;
			}
		});
		Notification notification = shadowOf(notifications).getNotification(65382);
		assertEquals(app.getString(R.string.find_new_version), notification.tickerText.toString());
		assertTrue(LatinIME.hasNewVersion());

		notification.contentIntent.send();
		assertEquals("2.0.apk", awaitInstaller().getData().getLastPathSegment());
	}

	@Test
	public void manualCheckShowsNewVersionWithSizeAndLog() throws Exception {
		keyboard().ime.checkUpdate(true);
		assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.update_newest_version)));
		String shown = text(awaitDialog(app.getString(R.string.software_update) + " (2.0)").getWindow().getDecorView());
		assertTrue(shown, shown.contains("新版本大小 1KB") && shown.contains("热词更新更及时"));
	}

	@Test
	public void manualCheckWithoutNewerVersionOrServer() throws Exception {
		File folder = new File(app.getCacheDir(), "server");
		folder.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(folder, "update.properties"));
		out.write("version=1.0\nlog=-\npackage=old.apk\n".getBytes());
		out.close();
		new FileOutputStream(new File(folder, "old.apk")).close();
		server.stop();
		server = serve(folder);
		ImeHost host = keyboard();
		host.ime.checkUpdate(true);
		awaitDialog(app.getString(R.string.no_new_version));

		server.stop();
		host.ime.checkUpdate(true);
		awaitDialog(app.getString(R.string.network_connect_error));
	}

	@Test
	public void manualCheckInstallsPackageAlreadyDownloaded() throws Exception {
		File apk = new File(StoragePaths.getDownloadDir(), "2.0.apk");
		apk.getParentFile().mkdirs();
		new FileOutputStream(apk).close();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("umeng_download_file_path", apk.getPath()).commit();
		keyboard().ime.checkUpdate(true);
		assertEquals("2.0.apk", awaitInstaller().getData().getLastPathSegment());
		assertEquals(app.getString(R.string.download_complete_hint), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void updateDialogOkDownloadsAndInstalls() throws Exception {
		keyboard().ime.checkUpdate(true);
		notifications.notify(65382, new Notification());
		awaitDialog(app.getString(R.string.software_update) + " (2.0)").findViewById(R.id.positiveButton).performClick();
		assertTrue(DownloadManager.getInstance().isDownloading(DownloadManager.TYPE_UPDATE));
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(notifications).getNotification(65382));

		awaitInstaller();
		File apk = new File(StoragePaths.getDownloadDir(), "2.0.apk");
		assertTrue(apk.exists());
		assertFalse(new File(apk.getPath() + ".tmp").exists());
		assertEquals(apk.getPath(), PreferenceManager.getDefaultSharedPreferences(app).getString("umeng_download_file_path", null));
		assertFalse(DownloadManager.getInstance().isDownloading(DownloadManager.TYPE_UPDATE));
	}
}
