/*
 * Dismisses the scene-word result dialog when its OK button is tapped, whichever button index
 * arrives in which.
 */
package com.brinotro.chocolateime.scene;

import android.content.DialogInterface;

/**
 * OK of a scene-word result dialog.
 */
class OkClickListener implements DialogInterface.OnClickListener {
	final SceneWordHandler handler;

	OkClickListener(SceneWordHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
