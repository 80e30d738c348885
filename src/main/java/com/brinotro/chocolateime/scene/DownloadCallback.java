package com.brinotro.chocolateime.scene;

import com.brinotro.chocolateime.location.SceneSensitiveHelper;

/**
 * A new location: the daily scene-word check runs for it, if it has not run today.
 */
class DownloadCallback implements SceneSensitiveHelper.Callback {
	final SceneWordDownloader owner;

	DownloadCallback(SceneWordDownloader owner) {
		this.owner = owner;
	}

	@Override
	public void onLocationChanged() {
		// Every new location calls the check; the once-a-day limit is left to checkEveryday.
		owner.checkEveryday();
	}
}
