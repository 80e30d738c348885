package com.umeng.update;

/*
 * STAND-IN for the update SDK's check listener (the SDK itself is not served by any registry).
 */

public interface UmengUpdateListener {

	/**
	 * The answer of a check, on the main thread.
	 *
	 * @param updateStatus 0 a newer version exists, 1 none, 2 no Wi-Fi while the check is Wi-Fi
	 *            only, 3 the server could not be reached
	 * @param updateInfo the server's answer; null when it could not be reached
	 */
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
