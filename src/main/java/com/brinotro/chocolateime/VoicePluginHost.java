package com.brinotro.chocolateime;

import com.brinotro.chocolateime.download.service.DownloadHub;

/**
 * Fetches the voice plug-in (a speech service package) when the voice engine finds none: asks
 * the server where it is; VoicePluginDownloadCallback downloads and installs it.
 */
class VoicePluginHost {
	final LatinIME ime;

	VoicePluginHost(LatinIME ime) {
		this.ime = ime;
	}

	/**
	 * Each call starts a new query; nothing here prevents a second one while the first is running.
	 */
	void request() {
		DownloadHub.getInstance().query(DownloadHub.KEY_VOICE, new VoicePluginDownloadCallback(this));
	}
}
