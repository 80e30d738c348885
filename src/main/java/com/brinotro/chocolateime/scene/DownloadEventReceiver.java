/*
 * Maps each scene-word broadcast action to a notification state on the owning downloader: 0 for
 * the click action, 1 for downloading, 2 for success and 3 for failure; any other action does
 * nothing.
 */
package com.brinotro.chocolateime.scene;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The scene-word notifications: new words found (tapping it downloads them), downloading, done.
 */
class DownloadEventReceiver extends BroadcastReceiver {
	final SceneWordDownloader owner;

	DownloadEventReceiver(SceneWordDownloader owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("android.intent.action.click_download_scene_word".equals(action)) {
			owner.showResultNotification(0);
		} else if ("android.intent.action.downloading_scene_word".equals(action)) {
			owner.showResultNotification(1);
			// Only the downloading action also starts a download, and it does so after its
			// notification is shown.
			owner.startDownloadWithFlag(1, true);
		} else if ("android.intent.action.download_scene_word_success".equals(action)) {
			owner.showResultNotification(2);
		} else if ("android.intent.action.download_scene_word_fail".equals(action)) {
			owner.showResultNotification(3);
		}
	}
}
