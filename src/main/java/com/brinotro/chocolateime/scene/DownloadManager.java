package com.brinotro.chocolateime.scene;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.brinotro.chocolateime.ChocolateIME;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Downloads a file into a folder in the background, one download per key, with a progress
 * notification when asked; tells its listeners when a download ends.
 */
public class DownloadManager {

	/** The emoji pack; also its file name. */
	public static final String TYPE_EMOJI = "emoji1.0.zip";
	/** The voice plug-in; also its file name. */
	public static final String TYPE_VOICE = "voice_plugin.apk";
	/** The app's update package, which the update SDK downloads. */
	public static final String TYPE_UPDATE = "update";

	/**
	 * Notification channel id, used on Android O and later.
	 */
	private static final String CHANNEL = "downloads";

	/** Told on the main thread when a download ends. */
	public interface Listener {
		void onDownloadEnded(String key, File file, boolean success);
	}

	private static DownloadManager instance;
	/**
	 * Keys of downloads in progress, including the ones counted through addDownload. A key that
	 * startDownload began is removed on the main thread once its download ends.
	 */
	private final Set<String> running = new HashSet<String>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Handler main = new Handler(Looper.getMainLooper());

	public static DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	public void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	public boolean isDownloading(String key) {
		return running.contains(key);
	}

	/** Counts a download that runs elsewhere (the update SDK's) as running under the key. */
	public void addDownload(String key) {
		running.add(key);
	}

	/** That download ended. */
	public void finishDownload(String key) {
		running.remove(key);
	}

	/**
	 * Downloads url into dir under the key's name.
	 *
	 * @param title the notification's title
	 * @param extra the server's extra text, kept with nothing else
	 * @param size the expected size in bytes (0: unknown)
	 * @param notify show a progress notification
	 * @param replace download again even when a file of the expected size is there
	 * @param open hand the file to the system when done (a package is installed)
	 */
	public void startDownload(final String url, String dir, final String key, final String title, String extra,
			final long size, final boolean notify, boolean replace, final boolean open) {
		// A second request for a key that is already running is dropped. Its listeners hear only
		// the end of the first download.
		if (running.contains(key)) {
			return;
		}
		final File file = new File(dir, key);
		// An existing file counts as done when it is not empty and either its length equals the
		// expected size or no size is known. Listeners are still told, on the main thread, and the
		// network is not used.
		if (!replace && file.exists() && file.length() > 0 && (size <= 0 || file.length() == size)) {
			ended(key, file, true, open);
			return;
		}
		running.add(key);
		// The same key always reuses the same notification. fetch takes 0 as "no notification", so
		// a key whose hash is 0 shows no progress.
		final int id = key.hashCode();
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = fetch(url, file, size, notify ? id : 0, title);
				if (notify) {
					// The progress notification is removed whether the fetch succeeded or failed.
					notificationManager().cancel(id);
				}
				ended(key, file, ok, open);
			}
		}).start();
	}

	/**
	 * Runs on the main thread, so isDownloading stays true until this post runs. Listeners are
	 * called on a copy of the list, so a listener may remove itself during the call.
	 */
	private void ended(final String key, final File file, final boolean success, final boolean open) {
		main.post(new Runnable() {
			@Override
			public void run() {
				running.remove(key);
				if (success && open) {
					install(file);
				}
				for (Listener listener : new ArrayList<Listener>(listeners)) {
					listener.onDownloadEnded(key, file, success);
				}
			}
		});
	}

	/** Fetches into a temporary file, renamed when complete; false when it fails. */
	private boolean fetch(String url, File file, long size, int notification, String title) {
		// The key's file is only ever replaced by a rename, so a broken download never leaves a
		// partial file under the key's name.
		File temp = new File(file.getPath() + ".tmp");
		file.getParentFile().mkdirs();
		HttpURLConnection connection = null;
		OutputStream out = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// 6 s to connect, then 20 s allowed between reads.
			connection.setConnectTimeout(6000);
			connection.setReadTimeout(20000);
			// Any status other than 200 fails before the temporary file is created.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			InputStream in = connection.getInputStream();
			out = new FileOutputStream(temp);
			byte[] buffer = new byte[8192];
			long done = 0;
			int count, shown = -1;
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
				done += count;
				// Size 1,000,000 with 250,000 bytes done gives 25. With an unknown size the
				// percent stays at 0.
				int percent = size > 0 ? (int) (done * 100 / size) : 0;
				// The notification is posted only when the percent changes, not once for every 8
				// KB buffer.
				if (notification != 0 && percent != shown) {
					shown = percent;
					notificationManager().notify(notification, progress(title, percent));
				}
			}
			// Closed before the rename so every byte is written first. Setting out to null keeps
			// finally from closing it a second time.
			out.close();
			out = null;
			return temp.renameTo(file);
		} catch (IOException e) {
			temp.delete();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static NotificationManager notificationManager() {
		return (NotificationManager) ChocolateIME.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private static Notification progress(String title, int percent) {
		Context context = ChocolateIME.appContext;
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Creating a channel that already exists only updates it, so this may run on every
			// update.
			notificationManager().createNotificationChannel(new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		return builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(title)
				.setProgress(100, percent, false).setOngoing(true).getNotification();
	}

	/** Hands a downloaded package to the system's installer. */
	private static void install(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// NEW_TASK is needed because the activity is started from the application context, not
		// from an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		ChocolateIME.appContext.startActivity(intent);
	}
}
