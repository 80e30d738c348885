/*
 * Broadcast receiver bound to one input method instance, dispatching on the intent action string.
 * It cancels the update notification, resets or shuts down sync and cloud state, tracks screen on
 * and off, and refreshes the candidate view on skin, handwriting and new-version changes. On
 * connectivity changes it retries loading the handwriting library and emoji data, unpacking a
 * local archive when present and otherwise only while the network is up.
 */
package com.brinotro.chocolateime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.handwriting.HandwritingLibraryManager;
import com.brinotro.chocolateime.scene.CloudSession;
import com.brinotro.chocolateime.net.util.NetworkUtils;
import com.brinotro.chocolateime.net.util.StoragePaths;
import com.brinotro.chocolateime.util.UnzipCallback;

import java.io.File;

class LatinImeReceiver extends BroadcastReceiver
{
	final LatinIME ime;

	LatinImeReceiver(LatinIME latinIME)
	{
		ime = latinIME;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent.getAction().equals("android.intent.action.cancle_download_notification"))
		{
			// Id 65382 is the one UpdateCheckCallback posts its new-version notification under.
			if (ime.notificationManager != null)
			{
				ime.notificationManager.cancel(65382);
			}
		}
		else if (intent.getAction().equals("android.intent.action.RESET_DEFAULT_INPUT_METHOD"))
		{
			// A sync in progress is stopped before the input method is reset.
			if (SyncManager.getInstance().isSyncing())
			{
				SyncManager.getInstance().stopSync();
			}
			ime.resetInputMethod();
		}
		else if (intent.getAction().equals(Intent.ACTION_SHUTDOWN))
		{
			// On shutdown sync is stopped without checking whether it runs, then the cloud session
			// is closed and the input session's listeners are unregistered.
			SyncManager.getInstance().stopSync();
			CloudSession.getInstance().close();
			ime.inputSession.unregisterListeners(ime.getApplicationContext());
		}
		else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
		{
			ime.setScreenOff(true);
		}
		else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON))
		{
			ime.setScreenOff(false);
		}
		else if (intent.getAction().equals("android.intent.action.SKIN_THEME_SELECTION_CHANGED"))
		{
			if (ime.candidateView != null)
			{
				ime.candidateView.refreshSkin();
			}
		}
		else if (intent.getAction().equals("android.intent.action.UPDATE_HANDWRITING_UI"))
		{
			if (ime.candidateView != null)
			{
				ime.candidateView.invalidate();
				// The installed toast appears only when the library is installed and handwriting
				// is enabled, and only while a candidate view exists.
				if (HandwritingLibraryManager.getInstance().isLibraryInstalled() && ime.isHandwritingEnabled())
				{
					ChocolateIME.showToast(ime.getString(R.string.multi_word_lib_installed));
				}
			}
		}
		else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
		{
			// Each connectivity change retries whatever has not loaded yet; the handwriting
			// library and emoji are checked independently.
			if (!HandwritingLibraryManager.getInstance().isLibraryInstalled())
			{
				if (new File(StoragePaths.getRootDir() + "sino_mutil_lib.zip").exists())
				{
					// local file exists, just invoke load lib method
					HandwritingLibraryManager.getInstance().load((UnzipCallback) null);
				}
				else
				{
					// no local file: only load while the network is available
					if (NetworkUtils.isNetworkAvailable())
					{
						HandwritingLibraryManager.getInstance().load(new HandwritingLoadCallback(this));
					}
				}
			}

			if (!DataManager.getInstance().isEmojiLoaded())
			{
				// A local archive is unpacked regardless of network state; downloading is
				// attempted only when the network is available.
				if (new File(StoragePaths.getRootDir() + "emoji1.0.zip").exists())
				{
					DataManager.getInstance().loadEmoji(new EmojiUnzipFromReceiverCallback(this));
				}
				else
				{
					// no local file: only load while the network is available
					if (NetworkUtils.isNetworkAvailable())
					{
						DataManager.getInstance().loadEmoji(new EmojiUnzipReceiverHolder(this));
					}
				}
			}
		}
		else if (intent.getAction().equals("android.net.conn.NEWVERSION_STATUS_CHANGE"))
		{
			// A visible candidate bar is redrawn; a hidden one in state 0 has its container laid
			// out again.
			if (ime.isCandidateVisible())
			{
				ime.candidateView.invalidate();
			}
			else if (ime.candidateView != null && ime.candidateView.getCandidateState() == 0)
			{
				ime.candidateContainer.requestLayout();
			}
		}
	}
}
