/*
 * After a voice plugin lookup finishes, downloads the plugin into the storage root, or toasts
 * failure when no path came back.
 */
package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.scene.DownloadManager;
import com.brinotro.chocolateime.net.util.StoragePaths;

class VoicePluginDownloadCallback implements DownloadCallback
{
	final VoicePluginHost ime;

	VoicePluginDownloadCallback(VoicePluginHost voiceImeHost)
	{
		ime = voiceImeHost;
	}

	@Override
	public void onDownloadFinished(int status, String url, long size, String path)
	{
		if (path == null)
		{
			ChocolateIME.showToast(R.string.download_fail);
		}
		else
		{
			// The label comes from the host's ime; the three true flags differ from the emoji and
			// hot-word downloads, which pass false.
			DownloadManager.getInstance().startDownload(path, StoragePaths.getRootDir(), DownloadManager.TYPE_VOICE, ime.ime.getString(R.string.downloading_voice_plugin), null, size, true, true, true);
		}
	}
}
