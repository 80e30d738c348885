package com.umeng.update;

/*
 * STAND-IN for the update SDK's download listener (the SDK itself is not served by any registry).
 */

public interface UmengDownloadListener {

	/** The download starts (called by startDownload itself). */
	void OnDownloadStart();

	/** The share downloaded, in percent, on the main thread. */
	void OnDownloadUpdate(int progress);

	/**
	 * The download ended, on the main thread.
	 *
	 * @param result 1 the package is complete, 0 it failed
	 * @param file the downloaded package's path; null when it failed
	 */
	void OnDownloadEnd(int result, String file);
}
