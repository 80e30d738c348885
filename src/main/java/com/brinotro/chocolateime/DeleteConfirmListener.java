/*
 * Confirms a delete from a dialog: on click it removes a word from the input method, rebuilds the
 * word list and candidates, and reports the outcome in a short toast.
 */
package com.brinotro.chocolateime;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.device.UiUtils;

class DeleteConfirmListener implements DialogInterface.OnClickListener
{
	final LatinIME ime;

	final int position;

	DeleteConfirmListener(LatinIME latinIME, int position)
	{
		super();
		ime = latinIME;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Even positions fail; odd ones remove the entry just before, so position 3 removes entry
		// 2.
		if (position % 2 == 0)
		{
			UiUtils.makeToast(ime, ime.getString(R.string.delete_fail), Toast.LENGTH_SHORT).show();
		}
		else
		{
			ime.removeWord(position - 1);
			ime.refreshWordList(true);
			ime.setCandidates(ime.getSuggestions());
			UiUtils.makeToast(ime, ime.getString(R.string.delete_succeed), Toast.LENGTH_SHORT).show();
		}
	}
}
