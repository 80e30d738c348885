/*
 * Tests scene words end to end against a ReplacementServer that serves files from
 * stubs/server/files. It covers the settings screen's switches and download, download outcomes by
 * location, and the notification flow that starts from the keyboard's daily check. Before each
 * test both server preferences point at the local server and a GPS location is simulated, and the
 * server is stopped after each test. Download results arrive asynchronously, so the tests poll
 * with DownloadsTest.await until the progress dialog is replaced or a notification's text changes,
 * then read the outcome. Added words are read back from the application's word store.
 */
package com.brinotro.chocolateime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.activity.SceneSensitiveActivity;
import com.brinotro.chocolateime.scene.SceneWordDownloader;
import com.brinotro.chocolateime.util.PrefUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/** The scene words of the place: the screen, its downloads and the daily check, with the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SceneWordsTest {

	private ReplacementServer server;
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void start() throws Exception {
		server = ReplacementServer.start(new File("stubs/server/files"));
		// ime_server and scene_server both get the same address, and commit writes them before any
		// screen or keyboard reads them.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ime_server", server.address)
				.putString("scene_server", server.address).commit();
		// The location every test starts from; downloadStatuses moves away from it and back.
		locate(39.91, 116.40);
	}

	@After
	public void stop() {
		server.stop();
	}

	private void locate(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
	}

	/**
	 * Takes the first child of the dialog's container as the message, or "" when the container has
	 * no children.
	 */
	private static String dialogMessage() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup messages = (ViewGroup) dialog.findViewById(R.id.dialog_container);
		return messages.getChildCount() == 0 ? "" : ((TextView) messages.getChildAt(0)).getText().toString();
	}

	/** Taps the download row and waits for the result dialog's message. */
	private String download(SceneSensitiveActivity screen) throws Exception {
		// The click shows a progress dialog first. Once the latest dialog is a different one, the
		// result dialog is up.
		screen.findViewById(R.id.scene_sensitive_download_words).performClick();
		final Dialog progress = ShadowDialog.getLatestDialog();
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != progress;
			}
		});
		return dialogMessage();
	}

	/**
	 * Words stored under the key "399_1164" for the pinyin "tian'an'men".
	 */
	private List<String> words() {
		return ((ChocolateIME) app).getWordStore().getWords("399_1164", "tian'an'men");
	}

	/** The keyboard shows and its daily check tells of new scene words (notification 1). */
	private NotificationManager newWordsNotified() throws Exception {
		// the user is told of new scene words, and the cloud has answered the keyboard before
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("scene_sensitive_auto_hint", true)
				.putBoolean("cloud_logged_in", true).commit();
		// Creating the host binds and shows the keyboard, which starts the daily check. The test
		// then waits for notification id 1.
		new ImeHost("text");
		final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(notifications).getNotification(1) != null;
			}
		});
		return notifications;
	}

	@Test
	public void sceneWordScreen() throws Exception {
		SceneSensitiveActivity screen = Robolectric.buildActivity(SceneSensitiveActivity.class).setup().get();
		// The first click turns scene sensitivity off: geolocation is disallowed, download is
		// disabled and a state-changed broadcast is sent. The second click turns it on again
		// before the auto-hint row is ticked.
		screen.findViewById(R.id.scene_sensitive_switch_on).performClick();
		assertFalse(PrefUtils.isGeoLocationAllowed());
		assertFalse(screen.findViewById(R.id.scene_sensitive_download_words).isEnabled());
		assertEquals("android.intent.action.SCENE_SENSITIVE_STATE_CHANGED",
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
		screen.findViewById(R.id.scene_sensitive_switch_on).performClick();
		screen.findViewById(R.id.scene_sensitive_auto_hint).performClick();
		assertTrue(((CheckBox) screen.findViewById(R.id.checkbox_scene_sensitive_auto_hint)).isChecked());
		assertTrue(PrefUtils.isUserAllowed());

		assertEquals(app.getString(R.string.add_scene_word_success), download(screen));
		assertEquals("天安门", words().get(0));

		// Clearing first asks for confirmation, and only the positive button empties the stored
		// words.
		screen.findViewById(R.id.scene_sensitive_clear_words).performClick();
		assertEquals(app.getString(R.string.scene_sensitive_clear_words_confirm), dialogMessage());
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		assertTrue(words().isEmpty());
	}

	@Test
	public void downloadStatuses() throws Exception {
		// another status: this place has no list, nothing is added
		locate(31.23, 121.47);
		SceneSensitiveActivity screen = Robolectric.buildActivity(SceneSensitiveActivity.class).setup().get();
		// The same was_new_scene_word message is shown here and for the 304 below, so only the
		// word count tells the cases apart.
		assertEquals(app.getString(R.string.was_new_scene_word), download(screen));
		assertTrue(words().isEmpty());
		// 200: the list is added
		locate(39.91, 116.40);
		assertEquals(app.getString(R.string.add_scene_word_success), download(screen));
		assertEquals(1, words().size());
		// 304: the list asked again is the one added
		assertEquals(app.getString(R.string.was_new_scene_word), download(screen));
		assertEquals(1, words().size());
		// started with the screen alone, no view to anchor to: its dialogs show on the screen
		SceneWordDownloader.getInstance().startDownloadFromContext(screen, 2, null);
		final Dialog progress = ShadowDialog.getLatestDialog();
		// The progress dialog shows at once. The result is again was_new_scene_word, because this
		// place's list is already held.
		assertTrue(progress.isShowing());
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != progress;
			}
		});
		assertEquals(app.getString(R.string.was_new_scene_word), dialogMessage());
	}

	@Test
	public void dailyCheckAndItsNotifications() throws Exception {
		// Notification 1 offers the download, with its title from find_new_scene_word and its text
		// from click_download.
		final NotificationManager notifications = newWordsNotified();
		Notification found = shadowOf(notifications).getNotification(1);
		assertEquals(app.getString(R.string.find_new_scene_word), shadowOf(found).getContentTitle());
		assertEquals(app.getString(R.string.click_download), shadowOf(found).getContentText());

		// Sending the content intent starts the download, which is shown as notification 2: first
		// the downloading text, then polled until it reads success, after which the word is in the
		// store.
		found.contentIntent.send();
		ShadowLooper.idleMainLooper();
		assertEquals(app.getString(R.string.scene_word_downloading), shadowOf(shadowOf(notifications).getNotification(2)).getContentText());
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return app.getString(R.string.scene_download_success)
						.equals(shadowOf(shadowOf(notifications).getNotification(2)).getContentText());
			}
		});
		assertEquals("天安门", words().get(0));
	}

	@Test
	public void aDownloadThatFailsAfterTheNotificationSaysSo() throws Exception {
		final NotificationManager notifications = newWordsNotified();
		// the list fetched by the check can no longer be read
		for (File list : new File(SceneWordDownloader.sceneWordDir).listFiles()) {
			Files.write(list.toPath(), "{".getBytes());
		}
		shadowOf(notifications).getNotification(1).contentIntent.send();
		ShadowLooper.idleMainLooper();
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return app.getString(R.string.scene_download_fail)
						.equals(shadowOf(shadowOf(notifications).getNotification(2)).getContentText());
			}
		});
	}
}
