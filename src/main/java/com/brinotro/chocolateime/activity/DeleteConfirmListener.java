/*
 * Deletes, through the custom word activity, the phrase at the row's position in its adapter's
 * list.
 */
package com.brinotro.chocolateime.activity;

import android.content.DialogInterface;

import com.brinotro.chocolateime.model.WordItem;

/**
 * The delete dialog's "ok": deletes the row's phrase.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final CustomWordItemClickListener row;

	DeleteConfirmListener(CustomWordItemClickListener row) {
		this.row = row;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The word is looked up by position when OK is pressed, so the list must not have shifted
		// since the dialog opened.
		row.adapter.activity.deleteWord((WordItem) row.adapter.words.get(row.position));
	}
}
