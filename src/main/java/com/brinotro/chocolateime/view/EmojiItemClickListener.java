package com.brinotro.chocolateime.view;

import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;

import com.brinotro.chocolateime.DataManager;

/**
 * A tap on an emoji commits its text to the editor and records it as recently used.
 */
class EmojiItemClickListener implements AdapterView.OnItemClickListener {
	final EmojiPopupWindow owner;

	EmojiItemClickListener(EmojiPopupWindow aOwner) {
		owner = aOwner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		InputConnection ic = owner.ime.getCurrentInputConnection();
		if (ic != null) {
			// With no editor bound nothing is committed, but the emoji is still recorded as recent
			// below.
			ic.commitText(owner.getEmojiText(position), 1);
		}
		// The adapter's item is cast to String.
		DataManager.getInstance().addRecentEmoji((String) parent.getItemAtPosition(position));
	}
}
