/*
 * Binds each ThemeItem to a reusable row showing a radio button, a label and an optional icon for
 * CNInputModeActivity. getView inflates a row only when no recycled view is offered, caches its
 * child views in a CnInputModeViewHolder kept as the view's tag, and then rebinds title, checked
 * state, icon and colours from the item at that position. setItems only swaps the list reference
 * and does not notify the list view.
 */
package com.brinotro.chocolateime.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.device.UiUtils;

import java.util.ArrayList;

/**
 * Rows for Chinese input modes; items holds ThemeItem entries.
 */
class CnInputModeAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	
	private ArrayList items;
	final CNInputModeActivity activity;
	
	public CnInputModeAdapter(CNInputModeActivity activity, ArrayList items) {
	    this.activity = activity;
	    
		inflater = LayoutInflater.from(activity.getApplicationContext());
		this.items = items;
	}

    public void setItems(ArrayList items) {
        this.items = items;
    }

    public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}
	
	public long getItemId(int position) {
		// Ids are plain positions, so they are not stable across setItems.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CnInputModeViewHolder holder;
		
		if (convertView == null) {
			holder = new CnInputModeViewHolder();
			convertView = inflater.inflate(R.layout.cn_input_mode_item, null);
			// In landscape each row is (65% of screen height minus 30dp) / 2, so two rows share
			// that space; with screenHeight 720 and 30dp = 60px, (468 - 60) / 2 = 204px, integer
			// division truncating.
			if (UiUtils.isLandscape(activity.context))
			{
			    convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, (activity.screenHeight * 65 / 100 - UiUtils.dpToPx(30.0F)) / 2));
			}
			holder.radioButton = (RadioButton) convertView.findViewById(R.id.radiobtn_cn_input_mode_item);
			holder.label = (TextView) convertView.findViewById(R.id.text_radiobtn_cn_input_mode_item);
			
			holder.label.setTypeface(activity.ime.getTypeface(true));
			holder.icon = (ImageView) convertView.findViewById(R.id.img_cn_input_mode_item);
			// The tag lets recycled rows reach their children without repeating findViewById.
			convertView.setTag(holder);
		} else {
			holder = (CnInputModeViewHolder)convertView.getTag();
		}
		
		ThemeItem viewModel = (ThemeItem)this.items.get(position);
		if (viewModel != null) {
			holder.label.setText(viewModel.title);
			holder.radioButton.setChecked(viewModel.selected);
			if (viewModel.image != null) {
				holder.icon.setImageBitmap(viewModel.image);
			}
		}
		
		// Both branches set background and text colour, so a recycled row never keeps the look of
		// the item it showed before.
		if (viewModel.selected) {
		    convertView.setBackgroundResource(R.drawable.cn_input_mode_item_select_bg);		
		    holder.label.setTextColor(activity.context.getResources().getColor(R.color.white));
        } else {
		    convertView.setBackgroundResource(R.drawable.cn_input_mode_item_noselect_bg);
		    holder.label.setTextColor(activity.context.getResources().getColor(R.color.radio_text_color_cn_input_mode));
        }
		
		return convertView;
	}
}
