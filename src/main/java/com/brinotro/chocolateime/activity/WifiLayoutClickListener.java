package com.brinotro.chocolateime.activity;

import android.view.View;

import com.brinotro.chocolateime.util.PrefUtils;

/**
 * The guide's Wi-Fi row: turns the option over and stores it.
 */
class WifiLayoutClickListener implements View.OnClickListener {
	final GuideFunctionActivity activity;

	WifiLayoutClickListener(GuideFunctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The whole row toggles the box. The stored value is read back from the box after
		// toggling.
		activity.wifiCheckBox.setChecked(!activity.wifiCheckBox.isChecked());
		PrefUtils.setWifiValid(activity.wifiCheckBox.isChecked());
	}
}
