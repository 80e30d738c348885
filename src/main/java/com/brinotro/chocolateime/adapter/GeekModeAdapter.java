/*
 * Builds the geek-mode menu rows from GeekItem entries and caches each row's icon, title and
 * summary views in a GeekItemHolder on the row's tag. Row 0 shows a check box reflecting whether
 * geek mode is on, and every other row shows an arrow. Rows after the first are enabled or greyed
 * out to match the same KeyboardSettings flag, which is read each time a row is bound.
 */
package com.brinotro.chocolateime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.activity.GeekItem;
import com.brinotro.chocolateime.activity.KeyboardSettings;

import java.util.List;

/**
 * The rows of the geek-mode menu: the first switches geek mode (a check box shows it), the others
 * open a section (an arrow) and have a summary.
 */
public class GeekModeAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	/**
	 * A raw list: getView casts each element to GeekItem, so an element of any other type fails
	 * there.
	 */
	private final List items;

	public GeekModeAdapter(Context context, List items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GeekItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.geek_mode_item, parent, false);
			holder = new GeekItemHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.geek_item_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.geek_item_title);
			holder.summaryView = (TextView) convertView.findViewById(R.id.geek_item_summary);
			convertView.setTag(holder);
		} else {
			holder = (GeekItemHolder) convertView.getTag();
		}
		GeekItem item = (GeekItem) items.get(position);
		holder.iconView.setImageResource(item.iconRes);
		holder.titleView.setText(item.title);
		holder.summaryView.setText(item.summary);
		// A null summary hides the summary line, so the row takes no space for it.
		holder.summaryView.setVisibility(item.summary == null ? View.GONE : View.VISIBLE);
		CheckBox check = (CheckBox) convertView.findViewById(R.id.geek_item_switch);
		View arrow = convertView.findViewById(R.id.geek_item_arrow);
		// Both indicators exist in every row and the position picks which one shows, so a row
		// recycled from position 0 to position 3 switches from the check box to the arrow.
		check.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		arrow.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
		check.setChecked(KeyboardSettings.isGeekModeOpen());
		holder.indicatorView = position == 0 ? check : arrow;
		// Only the section rows are enabled or disabled by the geek-mode flag.
		if (position > 0) {
			holder.titleView.setEnabled(KeyboardSettings.isGeekModeOpen());
			holder.indicatorView.setEnabled(KeyboardSettings.isGeekModeOpen());
			holder.summaryView.setEnabled(KeyboardSettings.isGeekModeOpen());
		}
		return convertView;
	}
}
