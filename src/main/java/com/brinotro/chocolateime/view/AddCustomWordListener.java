package com.brinotro.chocolateime.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.brinotro.chocolateime.activity.CustomWordActivity;

/**
 * The phrase dialog's "add" button: opens the custom phrase screen, for mail or web addresses in
 * such a list, and closes the dialog.
 */
class AddCustomWordListener implements DialogInterface.OnClickListener {
	final CustomWordDialog owner;

	AddCustomWordListener(CustomWordDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.context, CustomWordActivity.class);
		// This flag lets the screen start from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("key", "");
		// filterType 1 opens the list for mail addresses, 2 for web addresses, and any other value
		// for all.
		intent.putExtra("from", owner.filterType == 1 ? "email" : owner.filterType == 2 ? "url" : "all");
		owner.context.startActivity(intent);
	}
}
