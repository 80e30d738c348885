package com.brinotro.chocolateime.activity;

import android.view.View;

/**
 * The guide's user-experience link: shows the privacy statement.
 */
class UserExperClickListener implements View.OnClickListener {
	final GuideFunctionActivity activity;

	UserExperClickListener(GuideFunctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each tap opens the statement again; nothing is stored.
		activity.showUserExperienceDialog();
	}
}
