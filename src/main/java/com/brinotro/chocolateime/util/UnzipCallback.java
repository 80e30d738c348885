package com.brinotro.chocolateime.util;

/**
 * The result of unpacking an archive: 0 done, 1 an unpacking already runs, anything else failed.
 */
public interface UnzipCallback {
	/**
	 * Only 0 means the files were unpacked; 1 means another unpacking was running.
	 */
	void onUnzipResult(int result);
}
