package com.brinotro.chocolateime;

/**
 * The server's answer to a download-info query.
 */
public interface DownloadCallback {

	/**
	 * @param status the server's status (0 found)
	 * @param url an extra text the server sends along (passed on to the download)
	 * @param size the file's size in bytes
	 * @param path where to download the file from; null when there is nothing to download or the
	 *            query failed
	 */
	void onDownloadFinished(int status, String url, long size, String path);
}
