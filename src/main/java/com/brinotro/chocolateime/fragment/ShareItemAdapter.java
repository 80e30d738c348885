/*
 * Adapts a raw list of ShareTarget entries into icon-and-label rows inflated from pop_share_item.
 * Each row keeps a ShareItemHolder in its tag, so recycled rows skip the view lookups. getView
 * casts every entry to ShareTarget, so the list may hold only ShareTarget objects or null.
 */
package com.brinotro.chocolateime.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.g8251.y1920.R;

import java.util.List;

class ShareItemAdapter extends BaseAdapter {
	private List items;
	private LayoutInflater inflater;
	final private SettingFragment fragment;

	public ShareItemAdapter(SettingFragment fragment, List list,
			Context context) {
		this.fragment = fragment;
		this.items = list;
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids are only stable while the list is not reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ShareItemHolder holder;
		// A row is inflated and its holder built only when no recycled row is offered; otherwise
		// the holder comes back from the tag.
		if (convertView == null) {
			holder = new ShareItemHolder();
			convertView = this.inflater.inflate(R.layout.pop_share_item, null);
			holder.icon = ((ImageView) convertView
					.findViewById(R.id.img_pop_share_item));
			holder.label = ((TextView) convertView
					.findViewById(R.id.text_pop_share));
			convertView.setTag(holder);
		} else {
			holder = (ShareItemHolder) convertView.getTag();
		}
		// A null entry leaves the row's views untouched, so a recycled row keeps the icon and
		// label it showed before.
		if (items.get(position) != null) {
			holder.icon.setImageDrawable(((ShareTarget) items.get(position)).icon);
			holder.label.setText(((ShareTarget) items.get(position)).label);
		}
		return convertView;
	}
}
