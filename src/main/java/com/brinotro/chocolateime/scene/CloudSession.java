package com.brinotro.chocolateime.scene;

import android.os.Handler;
import android.os.Looper;

import com.brinotro.chocolateime.Candidate;
import com.brinotro.chocolateime.download.service.DownloadHub;
import com.brinotro.chocolateime.location.SceneSensitiveHelper;
import com.brinotro.chocolateime.net.exception.HttpException;
import com.brinotro.chocolateime.net.util.IoUtils;
import com.brinotro.chocolateime.util.PrefUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The keyboard's session with this program's cloud (the server of the "ime_server" setting): it
 * asks for the candidates of the pinyin typed (GET /cloud/suggest?py=..., answering
 * {"status": 0, "words": [{"word": ..., "hint": ...}]}) and sends the user's words with the place
 * they were typed at (GET /cloud/upload?word=...&lat=...&lon=..., answering
 * {"status": 0, "url": ...}). A status other than 0 is the cloud's error code. The answers come
 * on the main thread; an answer to a request for candidates that a newer one replaced is dropped.
 */
public class CloudSession {

	private static CloudSession instance;

	private final Handler main = new Handler(Looper.getMainLooper());
	/** The number of the latest request for candidates. */
	private int suggestionRequest;
	private boolean closed;

	public static CloudSession getInstance() {
		if (instance == null) {
			instance = new CloudSession();
		}
		return instance;
	}

	/** Ends the session; the next request opens a new one. */
	public void close() {
		// Candidate answers still in flight are dropped. Clearing instance makes getInstance start
		// a new session.
		closed = true;
		instance = null;
	}

	/** Asks the cloud for the candidates of the pinyin. */
	public void requestSuggestions(final String pinyin, final CloudSuggestionCallback callback) {
		// For example, requests 1 and 2 overlap. When 1 answers, suggestionRequest is already 2,
		// so 1 is dropped.
		final int request = ++suggestionRequest;
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code;
				List results = null;
				try {
					// Encoded, so any text stays one query value.
					JSONObject answer = get("/cloud/suggest?py=" + URLEncoder.encode(pinyin, "UTF-8"));
					code = answer.optInt("status", -1);
					JSONArray words = answer.optJSONArray("words");
					// A status of 0 without words gives a null list, the same as a failure.
					if (code == 0 && words != null) {
						results = new ArrayList();
						for (int i = 0; i < words.length(); i++) {
							Candidate candidate = new Candidate();
							candidate.word = words.getJSONObject(i).getString("word");
							// A missing hint becomes an empty string. A missing word makes the
							// whole answer fail with -1.
							candidate.hint = words.getJSONObject(i).optString("hint", "");
							results.add(candidate);
						}
					}
				} catch (HttpException e) {
					code = e.getCode();
				} catch (Exception e) {
					code = -1;
				}
				final int c = code;
				final List r = results;
				main.post(new Runnable() {
					@Override
					public void run() {
						// Both checks run on the main thread, where suggestionRequest was raised.
						if (!closed && request == suggestionRequest) {
							callback.onCloudSuggestionResult(c, r);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Sends a word the user made, with the place it was typed at. Without the user's leave to use
	 * the location (the scene feature's switch), or without a location, it is not sent.
	 *
	 * @param category the word's kind
	 */
	public void uploadWord(final String word, final int category, final WordUploadListener listener) {
		SceneSensitiveHelper helper = SceneSensitiveHelper.getInstance();
		// Read on the calling thread. UNKNOWN when there is no fix.
		final float latitude = helper.getLatitude();
		final float longitude = helper.getLongitude();
		// 600000 marks the scene switch as off. Like the helper's codes, any non-zero code skips
		// the request.
		final int locationError = PrefUtils.isGeoLocationAllowed() ? helper.getLocationError() : 600000;
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code = locationError;
				String url = null;
				if (code == 0) {
					try {
						JSONObject answer = get("/cloud/upload?word=" + URLEncoder.encode(word, "UTF-8") + "&lat=" + latitude
								+ "&lon=" + longitude);
						code = answer.optInt("status", -1);
						// null when the status is not 0 or the answer has no url.
						url = code == 0 ? answer.optString("url", null) : null;
					} catch (HttpException e) {
						code = e.getCode();
					} catch (Exception e) {
						code = -1;
					}
				}
				final int c = code;
				// Built even when nothing was sent, so the listener always gets the word and
				// place.
				final WordUploadResult result = new WordUploadResult(word, url, category, latitude, longitude);
				main.post(new Runnable() {
					@Override
					public void run() {
						// Unlike candidate answers, this is delivered after close too.
						listener.onWordUploaded(c, result);
					}
				});
			}
		}).start();
	}

	/** The cloud's answer; an answer with status 0 marks the keyboard as logged in to it. */
	private static JSONObject get(String path) throws IOException, org.json.JSONException {
		HttpURLConnection connection = (HttpURLConnection) new URL(DownloadHub.getServer() + path).openConnection();
		// 6 s to connect and 10 s to read. A timeout throws and becomes code -1.
		connection.setConnectTimeout(6000);
		connection.setReadTimeout(10000);
		try {
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				// Any status but 200, 204 included, is a failure.
				throw new HttpException(status, null);
			}
			JSONObject answer = new JSONObject(IoUtils.readString(connection.getInputStream()));
			if (answer.optInt("status", -1) == 0) {
				PrefUtils.putBoolean("cloud_logged_in", true);
			}
			return answer;
		} finally {
			// Released after every answer, failed ones too.
			connection.disconnect();
		}
	}
}
