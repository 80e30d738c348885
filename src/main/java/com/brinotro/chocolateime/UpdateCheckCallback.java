/*
 * Handles the result of an update check for the input method, in two modes. Every result stamps
 * the check time and, when a response arrives, stores its version and log. A manual check drives
 * dialogs: on an offer or a failed check it first tries to install a previously downloaded newer
 * package, and otherwise shows the update, no-update or network-error dialog. A background check
 * posts a one-time new-version notification instead and marks the check done.
 */
package com.brinotro.chocolateime;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.update.UmengUpdateListenerBase;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.util.Calendar;

class UpdateCheckCallback extends UmengUpdateListenerBase {

	final LatinIME ime;
	/**
	 * True for a user-started check, which gets dialogs; false for a background check, which at
	 * most posts a notification.
	 */
	final boolean manual;

	UpdateCheckCallback(LatinIME latinIME, boolean manual) {
		ime = latinIME;
		this.manual = manual;
	}

	@Override
	public void onUpdateCheckResult(final int updateStatus, final UpdateResponse updateInfo) {
		// A manual check closes the dialog currently held in updateDialog before any result dialog
		// replaces it.
		if (ime.updateDialog != null && manual) {
			ime.updateDialog.dismiss();
		}
		LatinIME.lastUpdateCheckTime = Calendar.getInstance().getTimeInMillis();
		if (updateInfo != null) {
			LatinIME.saveLatestVersion(updateInfo.version);
			UpdateLogStore.getInstance().save(updateInfo.updateLog);
		}

		// A background check while the keyboard shows refreshes the candidate bar: a visible bar
		// redraws, a hidden one in state 0 is laid out again.
		if (!manual && ime.candidateView != null && LatinIME.isKeyboardShown()) {
			if (ime.isCandidateVisible()) {
				ime.candidateView.invalidate();
			} else if (ime.candidateView != null && ime.candidateView.getCandidateState() == 0) {
				ime.candidateContainer.requestLayout();
			}
		}

		switch (updateStatus) {
			case 0: { // has update
				LatinIME.pendingUpdateResponse = updateInfo;
				if (manual) {
					// The do-while(false) is a breakable block: each break falls through to the
					// update dialog, while a successful install returns early.
					do {
						File f = null;
						String path = PrefUtils.getString("umeng_download_file_path", "");
						if (path != null) {
							f = new File(path);
						}
						// The saved package is installed only if it exists, is newer than the
						// installed build, and has exactly the offered version; a file left from
						// an older offer is skipped and the dialog offers the new one.
						if (f == null || !f.exists() || !LatinIME.isVersionNewer(
								ChocolateIME.getInstalledVersion(),
								ChocolateIME.getVersionFromPath(path))
								|| !ChocolateIME.getVersionFromPath(path)
										.equals(updateInfo.version)) {
							break;
						}
						ime.updateDialog.dismiss();
						try {
							UmengUpdateAgent.startInstall(ChocolateIME.appContext, f);
							ChocolateIME.showToast(R.string.download_complete_hint);

							return;
						} catch (Exception e) {
							// the package found can't be installed: the update dialog below offers the download
							break;
						}
					} while (false);

					if (ime.updateDialog != null) {
						ime.updateDialog.dismiss();
					}
					ime.updateDialog = new CustomDialog(ime);
					ime.updateDialog
							.setTitleText(ime.getString(R.string.software_update) + " (" + updateInfo.version + ")");
					// A delta offer formats both target_size and size into its message; a full
					// offer only target_size.
					if (updateInfo.delta) {
						ime.updateDialog.setMessageText(
								String.format(ime.getString(R.string.delta_update_version_message),
										ChocolateIME.formatSize(updateInfo.target_size),
										ChocolateIME.formatSize(updateInfo.size), updateInfo.updateLog));
					} else {
						ime.updateDialog.setMessageText(
								String.format(ime.getString(R.string.full_update_version_message),
										ChocolateIME.formatSize(updateInfo.target_size), updateInfo.updateLog));
					}
					// OK starts the download through UpdateDownloadClickListener, which receives
					// this response; cancel goes to UpdateCancelListener.
					ime.updateDialog.setPositiveButton(R.string.ok,
							new UpdateDownloadClickListener(this, updateInfo));
					ime.updateDialog.setNegativeButton(R.string.cancel, new UpdateCancelListener(this));
					// The dialog is attached through the keyboard view's window token.
					ime.updateDialog.setWindowToken(ime.inputView.getWindowToken());
					ime.updateDialog.show();
				} else {
					// The notification is posted at most once while updateNotified stays set; a
					// failure clears it so a later check tries again.
					if (updateInfo != null && !LatinIME.updateNotified) {
						try {
							Context context = ime.getApplicationContext();
							ime.notificationManager =
									(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
							Notification notification = new Notification();
							notification.icon = R.drawable.icon_notification;
							notification.tickerText = ime.getString(R.string.find_new_version);
							notification.defaults = Notification.DEFAULT_LIGHTS;
							notification.flags |= Notification.FLAG_AUTO_CANCEL;
							Intent intent = new Intent();
							intent.setClass(ChocolateIME.appContext, CommonReceiver.class);
							intent.setAction("android.intent.action.START_DOWNLOAD_NEW_VERSION");
							PendingIntent contentIntent =
									PendingIntent.getBroadcast(ChocolateIME.appContext, 0, intent, 0);
							notification.setLatestEventInfo(context, ime.getString(R.string.english_ime_name),
									ime.getString(R.string.find_new_version), contentIntent);
							// Id 65382 is the one LatinImeReceiver cancels on the cancel-download
							// broadcast.
							ime.notificationManager.notify(65382, notification);
							LatinIME.updateNotified = true;
						} catch (Exception e) {
							LatinIME.updateNotified = false;
						}
					}
					// Set after every background check that reports an update, whether or not a
					// notification was posted.
					LatinIME.updateChecked = true;
				}
			}
				break;
			case 1: // no update
				// In input state 5 the candidates are cleared even for a background check.
				if (ime.inputState.getState() == 5) {
					ime.candidateView.clearCandidates();
				}
				if (manual) {
					if (ime.updateDialog != null) {
						ime.updateDialog.dismiss();
					}
					ime.updateDialog = new CustomDialog(ime);
					ime.updateDialog.setTitle(R.string.software_update);
					ime.updateDialog.setMessage(R.string.no_new_version);
					ime.updateDialog.setNegativeButton(R.string.ok, new NoNewVersionListener(this));
					ime.updateDialog.setWindowToken(ime.inputView.getWindowToken());
					ime.updateDialog.show();
				}
				break;
			case 2:
			case 3: // check failed
				if (manual) {
					do {
						File f = null;
						String path = PrefUtils.getString("umeng_download_file_path", "");
						if (path != null) {
							f = new File(path);
						}
						// Even after a failed check, a downloaded package newer than the installed
						// build is offered.
						if (f == null || !f.exists() || !LatinIME.isVersionNewer(
								ChocolateIME.getInstalledVersion(), ChocolateIME.getVersionFromPath(path))) {
							break;
						}
						ime.updateDialog.dismiss();
						try {
							UmengUpdateAgent.startInstall(ChocolateIME.appContext, f);
							ChocolateIME.showToast(R.string.download_complete_hint);
							return;
						} catch (Exception e) {
							// the package found can't be installed: the failed check's dialog shows
							break;
						}
					} while (false);
					// With no installable package, the network-error dialog is shown.
					if (ime.updateDialog != null) {
						ime.updateDialog.dismiss();
					}
					ime.updateDialog = new CustomDialog(ime);
					ime.updateDialog.setTitle(R.string.software_update);
					ime.updateDialog.setMessage(R.string.network_connect_error);
					ime.updateDialog.setNegativeButton(R.string.ok, new NetworkErrorListener(this));
					ime.updateDialog.setWindowToken(ime.inputView.getWindowToken());
					ime.updateDialog.show();
				}
				break;
			default:
				break;
		}
	}

}
