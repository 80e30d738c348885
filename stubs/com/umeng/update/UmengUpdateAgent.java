package com.umeng.update;

/*
 * STAND-IN for the update SDK's agent: the SDK is not served by any registry, so this small
 * replacement does the work the app asks of it. A check asks the update server (the address in
 * the "ime_server" setting, http://ime.example by default) GET <server>/update?package=..&
 * version=<installed version>&delta=0|1, which answers {"update": "Yes"|"No", "version", "update_log",
 * "delta", "size", "target_size", "path"}; the answer goes to the listener. A download fetches the
 * package into the "download" folder of the app's files, named by the last "_"-part of its
 * address (while it runs, that name + ".tmp"), with a progress notification. An install hands the
 * package to the system's package installer.
 */

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class UmengUpdateAgent {

	private static final String CHANNEL = "update";
	private static final int NOTIFICATION = 0x7570;

	private static boolean updateOnlyWifi = true;
	private static boolean deltaUpdate = true;
	private static UmengUpdateListener updateListener;
	private static UmengDownloadListener downloadListener;
	private static final Handler main = new Handler(Looper.getMainLooper());

	/** Checks only on Wi-Fi (else answers 2). */
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	/** The stand-in shows no update popup of its own: the listener decides what to show. */
	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	/** Asks the server for a patch against the installed version where it has one. */
	public static void setDeltaUpdate(boolean delta) {
		deltaUpdate = delta;
	}

	/** The stand-in's download notification is a plain progress notification either way. */
	public static void setRichNotification(boolean rich) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void setDownloadListener(UmengDownloadListener listener) {
		downloadListener = listener;
	}

	/** Checks for a newer version in the background; the listener gets the answer. */
	public static void update(final Context context) {
		final Context app = context.getApplicationContext();
		final UmengUpdateListener listener = updateListener;
		if (updateOnlyWifi && !isWifi(app)) {
			answer(listener, 2, null);
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
					String address = server(app) + "/update?package=" + URLEncoder.encode(app.getPackageName(), "UTF-8")
							+ "&version=" + URLEncoder.encode(version, "UTF-8") + "&delta=" + (deltaUpdate ? 1 : 0);
					JSONObject json = new JSONObject(new String(get(address), "UTF-8"));
					answer(listener, "Yes".equals(json.optString("update")) ? 0 : 1, new UpdateResponse(json));
				} catch (Exception e) {
					answer(listener, 3, null);
				}
			}
		}).start();
	}

	/** Downloads the answer's package in the background, telling the download listener. */
	public static void startDownload(Context context, final UpdateResponse response) {
		final Context app = context.getApplicationContext();
		final UmengDownloadListener listener = downloadListener;
		String name = response.path.substring(response.path.lastIndexOf('/') + 1);
		final File file = new File(downloadDir(app), name.substring(name.lastIndexOf('_') + 1));
		if (listener != null) {
			listener.OnDownloadStart();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				final boolean ok = fetch(app, response, file, listener);
				notifications(app).cancel(NOTIFICATION);
				main.post(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.OnDownloadEnd(ok ? 1 : 0, ok ? file.getPath() : null);
						}
					}
				});
			}
		}).start();
	}

	/** Hands the package to the system's package installer. */
	public static void startInstall(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(UpdateFileProvider.uriFor(context, file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(intent);
	}

	/** The folder the packages are downloaded into. */
	static File downloadDir(Context context) {
		File root = context.getExternalFilesDir(null);
		return new File(root != null ? root : context.getFilesDir(), "download");
	}

	private static void answer(final UmengUpdateListener listener, final int status, final UpdateResponse response) {
		main.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onUpdateReturned(status, response);
				}
			}
		});
	}

	private static String server(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("ime_server", "http://ime.example");
	}

	private static boolean isWifi(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private static byte[] get(String address) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		connection.setConnectTimeout(6000);
		connection.setReadTimeout(10000);
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}

	/** Fetches into name.tmp, renamed when complete; false when it fails. */
	private static boolean fetch(Context context, UpdateResponse response, File file, final UmengDownloadListener listener) {
		File temp = new File(file.getPath() + ".tmp");
		file.getParentFile().mkdirs();
		long size = 0;
		try {
			size = Long.parseLong(response.size);
		} catch (NumberFormatException e) {
		}
		HttpURLConnection connection = null;
		OutputStream out = null;
		try {
			connection = (HttpURLConnection) new URL(response.path).openConnection();
			connection.setConnectTimeout(6000);
			connection.setReadTimeout(20000);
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
				final int percent = size > 0 ? (int) (done * 100 / size) : 0;
				if (percent != shown) {
					shown = percent;
					notifications(context).notify(NOTIFICATION, progress(context, response.version, percent));
					if (listener != null) {
						main.post(new Runnable() {
							@Override
							public void run() {
								listener.OnDownloadUpdate(percent);
							}
						});
					}
				}
			}
			out.close();
			out = null;
			file.delete();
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

	private static NotificationManager notifications(Context context) {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private static Notification progress(Context context, String version, int percent) {
		String title = context.getApplicationInfo().loadLabel(context.getPackageManager()) + " " + version;
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notifications(context).createNotificationChannel(new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		return builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(title)
				.setProgress(100, percent, false).setOngoing(true).getNotification();
	}
}
