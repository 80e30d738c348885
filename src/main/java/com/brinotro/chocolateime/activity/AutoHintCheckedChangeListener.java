/*
 * Writes the auto-hint checkbox's state to preferences on each change, so the setting outlives the
 * screen.
 */
package com.brinotro.chocolateime.activity;

import android.widget.CompoundButton;

import com.brinotro.chocolateime.util.PrefUtils;

/**
 * The auto-hint checkbox of the scene-word screen: stores its state.
 */
class AutoHintCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final SceneSensitiveActivity activity;

	AutoHintCheckedChangeListener(SceneSensitiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// Stored on every toggle; leaving the screen needs no separate save step.
		PrefUtils.putBoolean("scene_sensitive_auto_hint", checked);
	}
}
