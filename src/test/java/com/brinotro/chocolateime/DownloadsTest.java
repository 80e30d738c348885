package com.brinotro.chocolateime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.handwriting.HandwritingLibraryManager;
import com.brinotro.chocolateime.net.util.StoragePaths;
import com.brinotro.chocolateime.scene.DownloadManager;
import com.brinotro.chocolateime.voice.VoiceInputManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/** The downloads from this program's server (the replacement server here) and the keyboard's broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

	private ReplacementServer server;
	private final Context app = RuntimeEnvironment.getApplication();

	/** Whether no unpacking of the emoji pack runs. */
	private static final Callable<Boolean> UNPACKING_ENDED = new Callable<Boolean>() {
		public Boolean call() {
			// Reads the private flag by reflection: renaming that field breaks every wait on this.
			return !ReflectionHelpers.<Boolean>getField(DataManager.getInstance(), "unzipping");
		}
	};

	@Before
	public void startServer() throws Exception {
		// An earlier test's keyboard may still be fetching or unpacking the emoji pack, or its
		// download may have ended unreported when the test did: its unpacking ends first, and the
		// downloads start afresh, so that this test's keyboard fetches the pack itself.
		await(UNPACKING_ENDED);
		// A fresh download manager, so nothing queued for an earlier test's server carries over.
		ReflectionHelpers.setStaticField(DownloadManager.class, "instance", null);
		server = ReplacementServer.start(new File("stubs/server/files"));
		// commit writes at once, so the keyboard built later reads the address.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ime_server", server.address).commit();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Lets the main thread run, its clock going on, until the condition holds (background work posts to it). */
	public static void await(Callable<Boolean> condition) throws Exception {
		// At most 500 rounds, each moving the main looper's clock 100 ms and sleeping 20 ms for
		// background threads: 50 s of looper time and at least 10 s of real time. The last check
		// then fails with "waited too long".
		for (int i = 0; i < 500 && !condition.call(); i++) {
			ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
		assertTrue("waited too long", condition.call());
	}

	private static String toast(int resId) {
		return RuntimeEnvironment.getApplication().getString(resId);
	}

	@Test
	public void emojiPackIsFetchedUnpackedAndShown() throws Exception {
		// Building the keyboard starts the emoji pack's fetch.
		new ImeHost("text");
		// the index file is there from the start of its unpacking: it is whole once that has ended
		await(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return DataManager.getInstance().isEmojiLoaded() && UNPACKING_ENDED.call();
			}
		});
		assertTrue(java.util.Arrays.toString(DataManager.getInstance().getEmojis(4)).contains("rocket.png%27🚀"));
		assertTrue(new File(StoragePaths.getRootDir() + "emoji1.0.zip").exists());

		// a second unpacking while one runs, and a broken pack, show their toasts
		final LatinIME ime = ((ChocolateIME) app).getLatinIME();
		DataManager.getInstance().loadEmoji(new EmojiUnzipCallback(ime));
		// The second call comes while the first still unpacks, which brings the toast.
		DataManager.getInstance().loadEmoji(new EmojiUnzipCallback(ime));
		ShadowLooper.idleMainLooper();
		assertEquals(toast(R.string.unzipping_more_emoji), ShadowToast.getTextOfLatestToast());
		// the broken pack replaces the pack once the first unpacking has ended
		await(UNPACKING_ENDED);
		FileOutputStream broken = new FileOutputStream(StoragePaths.getRootDir() + "emoji1.0.zip");
		broken.write("not a zip".getBytes());
		broken.close();
		DataManager.getInstance().loadEmoji(new EmojiUnzipCallback(ime));
		await(new Callable<Boolean>() {
			public Boolean call() {
				return toast(R.string.unzip_more_emoji_fail).equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void missingVoicePluginIsFetchedAndInstalled() throws Exception {
		// A fresh manager, so this test's missing speech service is found anew.
		ReflectionHelpers.setStaticField(VoiceInputManager.class, "instance", null);
		ImeHost host = new ImeHost("text");
		final android.view.ViewGroup menu = (android.view.ViewGroup) ((android.view.ViewGroup) host.ime.candidateContainer
				.findViewById(R.id.scrolling)).getChildAt(0);
		// no speech service is installed: voice input fails and fetches the plug-in
		menu.getChildAt(3).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				// peek leaves the intent in place for getNextStartedActivity below.
				Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
				return started != null && Intent.ACTION_VIEW.equals(started.getAction());
			}
		});
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().getPath().endsWith("voice_plugin.apk"));

		// without the plug-in on the server, the failure shows
		server.stop();
		menu.getChildAt(3).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return toast(R.string.download_fail).equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void keyboardBroadcasts() throws Exception {
		ImeHost host = new ImeHost("text");
		final LatinIME ime = host.ime;
		host.press('6');
		// Screen off ends the composing.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		assertFalse(ime.isComposing());

		// a connection fetches the handwriting library, then the keyboard is told it is installed
		ime.switchToHandwriting(true);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		await(new Callable<Boolean>() {
			public Boolean call() {
				return HandwritingLibraryManager.getInstance().isLibraryInstalled()
						&& toast(R.string.multi_word_lib_installed).equals(ShadowToast.getTextOfLatestToast());
			}
		});

		// After the shutdown broadcast, screen off leaves the composing alone.
		app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
		ShadowLooper.idleMainLooper();
		host.press('6');
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		assertTrue(ime.isComposing());
	}
}
