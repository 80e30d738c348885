/*
 * The OK button switches to an enabled input method, then closes the low-version screen.
 */
package com.brinotro.chocolateime.activity;

import android.view.View;

class OkButtonClickListener implements View.OnClickListener {
	final LowVersionApiActivity activity;

	OkButtonClickListener(LowVersionApiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.switchToEnabledInputMethod();
		activity.finish();
	}
}
