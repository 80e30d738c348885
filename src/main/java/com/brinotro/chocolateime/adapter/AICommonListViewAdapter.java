/*
 * Adapts a list of strings to single-choice rows, keeping one selected index that getView compares
 * against each position to set its check mark.
 */
package com.brinotro.chocolateime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * The rows of a single-choice list: a text each, the selected one marked.
 */
public class AICommonListViewAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final List<String> items;
	/**
	 * Starts at 0, so the first row shows checked until setSelectedPosition is called; an index
	 * outside the list checks no row.
	 */
	private int selectedPosition;

	public AICommonListViewAdapter(Context context, List<String> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		// Redraws the rows so the old mark clears and the new one appears.
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPosition;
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
		// A recycled row is reused as it is; the platform's single-choice row layout is a
		// CheckedTextView, which the cast relies on.
		CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false));
		row.setText(items.get(position));
		row.setChecked(position == selectedPosition);
		return row;
	}
}
