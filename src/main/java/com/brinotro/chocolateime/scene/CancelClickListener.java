package com.brinotro.chocolateime.scene;

import android.content.DialogInterface;

/**
 * Cancel of the scene-word progress dialog: the result is not shown, the download is stopped.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
	final SceneWordDownloader owner;
	final Thread thread;

	CancelClickListener(SceneWordDownloader owner, Thread thread) {
		this.owner = owner;
		this.thread = thread;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// interrupt only asks the thread to stop. The flag marks the result as unwanted, whatever
		// the thread does.
		owner.dialogCancelled = true;
		thread.interrupt();
		dialog.dismiss();
	}
}
