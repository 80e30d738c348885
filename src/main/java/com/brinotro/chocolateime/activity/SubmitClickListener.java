/*
 * Submits feedback. Empty text stops at a toast; otherwise the button is disabled, a worker thread
 * posts the form, and the result comes back to the main thread. On success the screen closes; on
 * any failure a network error shows and the button is enabled again for a retry.
 */
package com.brinotro.chocolateime.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.download.service.DownloadHub;
import com.brinotro.chocolateime.net.util.IoUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Sends the feedback, the contact and the device's description to this program's server
 * (POST <server>/feedback, answered {"status": 0} when it is kept); the screen closes once it is
 * sent.
 */
class SubmitClickListener implements View.OnClickListener {
	final FeedbackActivity activity;
	/**
	 * Bound to the main looper, so the posted result runs on the UI thread, where views and toasts
	 * are touched.
	 */
	private final Handler main = new Handler(Looper.getMainLooper());

	SubmitClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final String content = activity.feedbackEdit.getText().toString().trim();
		if (content.length() == 0) {
			UiUtils.makeToast(activity, activity.getString(R.string.feedback_empty), Toast.LENGTH_SHORT).show();
			return;
		}
		final String contact = activity.contactEdit.getText().toString().trim();
		final String device = activity.getDeviceInfo();
		// Disabled before the thread starts, so a second tap cannot send the feedback again while
		// a send is in progress.
		v.setEnabled(false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean sent;
				try {
					sent = send(content, contact, device);
				} catch (Exception e) {
					sent = false;
				}
				final boolean done = sent;
				main.post(new Runnable() {
					@Override
					public void run() {
						UiUtils.makeToast(activity, activity.getString(done ? R.string.feedback_sent : R.string.network_connect_error),
								Toast.LENGTH_SHORT).show();
						if (done) {
							activity.finish();
						} else {
							v.setEnabled(true);
						}
					}
				});
			}
		}).start();
	}

	private static boolean send(String content, String contact, String device) throws Exception {
		// Each field is URL-encoded as UTF-8, so content "a b&c" is sent as "a+b%26c".
		byte[] form = ("content=" + URLEncoder.encode(content, "UTF-8") + "&contact=" + URLEncoder.encode(contact, "UTF-8")
				+ "&device=" + URLEncoder.encode(device, "UTF-8")).getBytes("UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(DownloadHub.getServer() + "/feedback").openConnection();
		connection.setConnectTimeout(6000);
		connection.setReadTimeout(10000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try {
			OutputStream out = connection.getOutputStream();
			out.write(form);
			out.close();
			// Only HTTP 200 with a JSON status of 0 counts; a missing status reads as -1 and
			// fails.
			return connection.getResponseCode() == HttpURLConnection.HTTP_OK
					&& new JSONObject(IoUtils.readString(connection.getInputStream())).optInt("status", -1) == 0;
		} finally {
			connection.disconnect();
		}
	}
}
