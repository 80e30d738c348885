package com.brinotro.chocolateime.download.service;

import android.os.Handler;
import android.os.Looper;

import com.brinotro.chocolateime.DownloadCallback;
import com.brinotro.chocolateime.download.request.HotwordDownloadRequest;
import com.brinotro.chocolateime.net.util.IoUtils;
import com.brinotro.chocolateime.util.PrefUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Asks this program's server where a download is: GET <server>/info/<key> answers
 * {"status": 0, "url": ..., "size": ..., "path": ...}. The server's address is a setting
 * ("ime_server"), http://ime.example by default.
 */
public class DownloadHub {

	public static final String KEY_EMOJI = "emoji";
	public static final String KEY_HANDWRITING = "handwriting";
	public static final String KEY_VOICE = "voice";

	private static DownloadHub instance;
	/**
	 * Bound to the main looper, so callbacks always run on the UI thread, whichever thread made
	 * the query.
	 */
	private final Handler main = new Handler(Looper.getMainLooper());

	public static DownloadHub getInstance() {
		if (instance == null) {
			instance = new DownloadHub();
		}
		return instance;
	}

	/** The server's address, without a trailing slash. */
	public static String getServer() {
		return PrefUtils.getString("ime_server", "http://ime.example");
	}

	/** Queries in the background and answers on the main thread; a failed query answers a null path. */
	public void query(final String key, final DownloadCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// These are the values reported when the query fails: status -1, no url, size 0
				// and a null path.
				int status = -1;
				String url = null, path = null;
				long size = 0;
				try {
					JSONObject answer = new JSONObject(get(getServer() + "/info/" + key));
					status = answer.optInt("status", -1);
					url = answer.optString("url", null);
					size = answer.optLong("size", 0);
					// A path is passed on only with status 0. Other statuses still report the url
					// and size.
					path = status == 0 ? answer.optString("path", null) : null;
				} catch (Exception e) {
					// A network error or malformed JSON reports a null path. Fields read before
					// the failure are kept.
					path = null;
				}
				// Copied into finals so that the main-thread runnable can capture them.
				final int s = status;
				final String u = url, p = path;
				final long z = size;
				main.post(new Runnable() {
					@Override
					public void run() {
						callback.onDownloadFinished(s, u, z, p);
					}
				});
			}
		}).start();
	}

	/** Asks where the hot-word list is (the whole list: the server keeps no older ones). */
	public void submit(HotwordDownloadRequest request, DownloadCallback callback) {
		query(request.key, callback);
	}

	private static String get(String address) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		// Connecting gives up after 6 s and each read after 10 s. A timeout reaches the callback
		// as a null path.
		connection.setConnectTimeout(6000);
		connection.setReadTimeout(10000);
		try {
			return IoUtils.readString(connection.getInputStream());
		} finally {
			// Runs after reading, whether it succeeded or failed.
			connection.disconnect();
		}
	}
}
