/*
 * Makes the tapped wizard card the chosen one: its position is stored, the current step's items
 * are rebuilt with that card marked, and the adapter redraws them.
 */
package com.brinotro.chocolateime.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A card of the wizard was tapped: it becomes the chosen one.
 */
class InputModeItemClickListener implements AdapterView.OnItemClickListener {
	final CNInputModeActivity activity;

	InputModeItemClickListener(CNInputModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The next button later reads selectedIndex to save this choice.
		activity.selectedIndex = position;
		if (activity.isSelectingInputMode) {
			activity.populatePinyinItems(position);
		} else {
			activity.populateThemeItems(position);
		}
		activity.adapter.notifyDataSetChanged();
	}
}
