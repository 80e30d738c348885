package com.brinotro.chocolateime.scene;

import java.util.List;

/**
 * The cloud's answer to a request for candidates.
 */
public interface CloudSuggestionCallback {
	/**
	 * @param errCode 0, or the cloud's error code (744 bad address, 745 the app must be updated,
	 * 746 the app is too old for the cloud, 747 too many requests), or -1 when it was not reached
	 * @param results the candidates (Candidate), or null
	 */
	void onCloudSuggestionResult(int errCode, List results);
}
