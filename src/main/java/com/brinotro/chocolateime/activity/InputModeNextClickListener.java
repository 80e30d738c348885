package com.brinotro.chocolateime.activity;

import android.content.Intent;
import android.view.View;

import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.util.PrefUtils;

/**
 * The wizard's "next": the chosen Chinese keyboard is saved and the themes are offered; then the
 * chosen theme is saved, the keyboard takes both, and the function guide follows.
 */
class InputModeNextClickListener implements View.OnClickListener {
	/** "ch_input_type" of each card: 9-key pinyin, 26-key pinyin, handwriting, strokes. */
	private static final int[] INPUT_TYPES = { 1, 2, 4, 3 };

	final CNInputModeActivity activity;

	InputModeNextClickListener(CNInputModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// May be null when the keyboard isn't running. The type is still saved.
		LatinIME latinIME = activity.ime.getLatinIME();
		if (activity.isSelectingInputMode) {
			// The order must match the cards. For example, card 2 (handwriting) stores 4.
			PrefUtils.putInt("ch_input_type", INPUT_TYPES[activity.selectedIndex]);
			if (latinIME != null) {
				latinIME.loadChineseInputType();
			}
			// Reset so the theme step starts on its first card, not the keyboard's index.
			activity.selectedIndex = 0;
			activity.handler.post(activity.showThemeTask);
		} else {
			activity.saveTheme(activity.selectedIndex);
			activity.sendBroadcast(new Intent("android.intent.action.SKIN_THEME_SELECTION_CHANGED"));
			activity.startActivity(new Intent(activity, GuideFunctionActivity.class));
			activity.finish();
		}
	}
}
