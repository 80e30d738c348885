package com.brinotro.chocolateime.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a phrase opens or closes its row's buttons, unless a phrase is being edited.
 */
class WordListItemClickListener implements AdapterView.OnItemClickListener {
	final CustomWordActivity activity;

	WordListItemClickListener(CustomWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// While a phrase is being edited, taps are ignored and the open rows stay as they are.
		if (!activity.editing) {
			activity.toggleExpand(position);
		}
	}
}
