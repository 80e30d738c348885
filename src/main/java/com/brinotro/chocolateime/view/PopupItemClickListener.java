package com.brinotro.chocolateime.view;

import android.view.View;

/**
 * A row of a ChoiceListPopup: selects it, tells the popup's listener and closes the popup.
 */
class PopupItemClickListener implements View.OnClickListener {
	final ChoiceListPopup owner;

	PopupItemClickListener(ChoiceListPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The loop does not stop at a match. The listener gets a null parent and the index as both
		// position and id.
		for (int i = 0; i < owner.itemLayouts.length; i++) {
			if (owner.itemLayouts[i] == v) {
				owner.setSelectedIndex(i);
				if (owner.itemClickListener != null) {
					owner.itemClickListener.onItemClick(null, v, i, i);
				}
			}
		}
		// The popup closes on every tap, even when no row matched.
		owner.dismiss();
	}
}
