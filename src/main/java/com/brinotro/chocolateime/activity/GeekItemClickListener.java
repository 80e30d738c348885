package com.brinotro.chocolateime.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.brinotro.chocolateime.adapter.GeekItemHolder;
import com.brinotro.chocolateime.util.PrefUtils;

/**
 * A row of the geek-mode menu tapped: the first switches geek mode on or off (the sections grey
 * out); the others, while it is on, open their section.
 */
class GeekItemClickListener implements AdapterView.OnItemClickListener {
	final GeekActivity activity;

	GeekItemClickListener(GeekActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		boolean open = KeyboardSettings.isGeekModeOpen();
		// Row 0 toggles whatever the current state is.
		if (position == 0) {
			// The flag is stored first; the row's box and the other rows then follow the new
			// value.
			PrefUtils.setGeekModeOpen(!open);
			((CheckBox) ((GeekItemHolder) view.getTag()).indicatorView).setChecked(!open);
			activity.setItemsEnabled(!open);
		} else if (open) {
			// Reached only while geek mode is on, so taps on greyed rows do nothing.
			GeekItem item = (GeekItem) activity.items.get(position);
			// The same extras are reused on every tap, so these keys are overwritten each time.
			activity.extras.putInt("list_item_positon", position);
			activity.extras.putString("list_item_title", item.title);
			activity.startActivity(new Intent(activity, GeekModeSpecialSettingsActivity.class).putExtras(activity.extras));
		}
	}
}
