/*
 * Tests cloud candidates and word uploads against a server started from stubs/server/files. Before
 * each test the CloudSession singleton and the update flag are cleared, the server is started, and
 * its address and cloud_input 1 are committed to the default preferences before the ImeHost is
 * made. After each test the server is stopped. Replies arrive from background work, so tests poll
 * with DownloadsTest.await, which runs the main looper between checks. touchCandidate reads the
 * strip's private paint, gap and suggestions to find where a candidate is drawn.
 */
package com.brinotro.chocolateime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.scene.CloudSession;

import java.io.File;
import java.util.List;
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

/** Cloud candidates while typing pinyin, and the words sent to the cloud, with the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CloudTest {

	/**
	 * A new server is started before each test and stopped after it. Stopping it early in a test
	 * makes the cloud unreachable.
	 */
	private ReplacementServer server;
	private final Context app = RuntimeEnvironment.getApplication();
	private ImeHost host;

	@Before
	public void start() throws Exception {
		// Without this, a session built by an earlier test would carry over into this one.
		ReflectionHelpers.setStaticField(CloudSession.class, "instance", null);
		// A true value left over would stop cloud requests, as the end of cloudErrorCodes shows.
		LatinIME.forceUpdateRequired = false;
		server = ReplacementServer.start(new File("stubs/server/files"));
		// commit writes synchronously, so the ImeHost built next sees the server address and the
		// cloud setting.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ime_server", server.address)
				.putInt("cloud_input", 1).commit();
		host = new ImeHost("text");
		host.ime.switchToChinese(true);
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Puts the phone in Beijing (scene key 399_1164). */
	static void locate() {
		// Set as the GPS provider's last known fix; only tests that call this have a location,
		// which locationFailureShowsADialogOnceThenToasts relies on.
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(39.91);
		location.setLongitude(116.40);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	private void type(String letters) {
		for (char c : letters.toCharArray()) {
			host.press(c);
		}
	}

	/** Touches a candidate of the strip where it is drawn, held down for the given time. */
	private void touchCandidate(int index, long held) {
		CandidateView strip = host.ime.candidateView;
		Paint paint = ReflectionHelpers.getField(strip, "paint");
		int gap = ReflectionHelpers.getField(strip, "gap");
		List<String> words = ReflectionHelpers.getField(strip, "suggestions");
		// Candidate i starts at gap plus, for each earlier word, its text width and a gap on each
		// side. With a gap of 10 and a first word 60 pixels wide, index 1 starts at 10 + 60 + 20 =
		// 90, and the touch goes one pixel inside.
		float x = gap;
		for (int i = 0; i < index; i++) {
			x += paint.measureText(words.get(i)) + gap * 2;
		}
		long now = SystemClock.uptimeMillis();
		// Only an up event is sent, with down time now and event time now + held, so the strip
		// measures a press of that length: 0 is a tap, and more than the long-press timeout is a
		// long press.
		strip.onTouchEvent(MotionEvent.obtain(now, now + held, MotionEvent.ACTION_UP, x + 1, strip.getHeight() / 2, 0));
		// Runs the work that the touch posted to the main thread.
		ShadowLooper.idleMainLooper();
	}

	private static String text(int resId) {
		return RuntimeEnvironment.getApplication().getString(resId);
	}

	private static void awaitToast(final String toast) throws Exception {
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return toast.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	private static String dialogMessage() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The message text is the first child of the dialog's container.
		return ((TextView) ((android.view.ViewGroup) dialog.findViewById(R.id.dialog_container)).getChildAt(0)).getText().toString();
	}

	@Test
	public void cloudCandidatesShowAndArePicked() throws Exception {
		type("nihaoma");
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return host.ime.candidateView.getCloudSuggestionsState() == 2;
			}
		});
		// The cloud result is the whole phrase, and position 1 of the strip is the one that
		// commits it.
		assertEquals("你好吗", ((Candidate) host.ime.cloudSuggestions.get(0)).word);
		touchCandidate(1, 0);
		assertEquals("你好吗", host.text());

		// the word picked comes first the next time, even when the cloud is not reached
		server.stop();
		type("nihaoma");
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return host.ime.candidateView.getCloudSuggestionsState() == 2;
			}
		});
		// With the server stopped, the list holds exactly one entry, the phrase picked before.
		assertEquals(1, host.ime.cloudSuggestions.size());
		assertEquals("你好吗", ((Candidate) host.ime.cloudSuggestions.get(0)).word);
	}

	@Test
	public void failedRequestIsHiddenAfterTheDelay() throws Exception {
		server.stop();
		type("woaini");
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return host.ime.handler.hasMessages(13);
			}
		});
		assertEquals(1, host.ime.candidateView.getCloudSuggestionsState());
		// idle moves the clock past the hide delay, after which the state returns to 0.
		host.idle(LatinIME.DELAY_HIDE_CANDIDATES_DURATION);
		assertEquals(0, host.ime.candidateView.getCloudSuggestionsState());
	}

	@Test
	public void cloudErrorCodes() throws Exception {
		type("pinfan");
		awaitToast(text(R.string.alert_cloud_function_limit_try_it_later));

		// Clearing the composing pinyin makes the next letters start a new request instead of
		// extending gengxin.
		host.ime.cancelComposing();
		type("gengxin");
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return LatinIME.forceUpdateRequired;
			}
		});
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(text(R.string.alert_force_update_version), dialogMessage());
		// while the update is needed the cloud is not asked
		host.ime.cancelComposing();
		type("woaini");
		// Checked at once with no waiting, since no request is made while the update flag is set.
		assertEquals(0, host.ime.candidateView.getCloudSuggestionsState());
	}

	@Test
	public void userWordIsUploaded() throws Exception {
		locate();
		type("nihao");
		// Held 100 ms past the long-press timeout, so the touch counts as a long press.
		touchCandidate(0, ViewConfiguration.getLongPressTimeout() + 100);
		awaitToast("\"你好\" 已上传到当前场景");
		assertEquals(10, host.ime.candidateView.getCandidateState());

		// Called directly with no composing text; the reply sets forceUpdateRequired just as
		// typing gengxin does.
		host.ime.uploadWord("更新");
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return LatinIME.forceUpdateRequired;
			}
		});
		assertEquals(text(R.string.alert_force_update_version), dialogMessage());
	}

	@Test
	public void locationFailureShowsADialogOnceThenToasts() throws Exception {
		// locate is not called, so there is no last known location. The first failure shows a
		// CustomDialog, and the repeat shows only a toast.
		host.ime.uploadWord("你好");
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof CustomDialog;
			}
		});
		assertTrue(dialogMessage().endsWith(text(R.string.upload_word_failed_reason_location_try_gps) + "."));
		host.ime.uploadWord("你好");
		awaitToast("\"你好\" 上传到当前场景失败! " + text(R.string.upload_word_failed_reason_location) + ", "
				+ text(R.string.upload_word_failed_reason_location_try_gps) + ".");
	}

	@Test
	public void sceneWordIsKeptUnderItsPlace() throws Exception {
		locate();
		type("nihaoma");
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return host.ime.candidateView.getCloudSuggestionsState() == 2;
			}
		});
		touchCandidate(1, 0);
		final WordStore store = ((ChocolateIME) app).getWordStore();
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				// Words are stored under a scene key and the apostrophe-split pinyin.
				return store.getWords("399_1164", "ni'hao'ma").contains("你好吗");
			}
		});

		// the cloud not reached: the word is kept here all the same, and the user is told
		store.clear();
		server.stop();
		type("nihaoma");
		DownloadsTest.await(new Callable<Boolean>() {
			public Boolean call() {
				return host.ime.candidateView.getCloudSuggestionsState() == 2;
			}
		});
		touchCandidate(1, 0);
		awaitToast(text(R.string.upload_word_failed_reason_network_cached_hint));
		assertTrue(store.getWords("399_1164", "ni'hao'ma").contains("你好吗"));
		// a scene word of the place comes first when its pinyin is typed there
		type("nihaoma");
		assertEquals("你好吗", host.ime.getSuggestions().get(0));
	}
}
