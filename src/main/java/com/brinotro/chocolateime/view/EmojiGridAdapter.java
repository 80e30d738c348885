/*
 * Supplies the emoji grid of an EmojiPopupWindow: each cell is an inflated emoji_item whose
 * TextView takes, as its background, the drawable DataManager returns for the emoji string at that
 * position. setEmojis swaps the array in place, so the caller must still notify the grid
 * afterwards.
 */
package com.brinotro.chocolateime.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.DataManager;

class EmojiGridAdapter extends BaseAdapter {
	final EmojiPopupWindow owner;
	private String[] emojis;
	public EmojiGridAdapter(EmojiPopupWindow aOwner,String[] aEmojis) {
		owner = aOwner;
		emojis = aEmojis;
	}
	
	public void setEmojis(String[] emoji) {
		emojis = emoji;
	}

	@Override
	public int getCount() {
		// A null array counts as an empty grid, so the grid can be set up before any category is
		// loaded.
		return emojis == null ? 0 : emojis.length;
	}

	@Override
	public Object getItem(int position) {
		return emojis[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmojiViewHolder holder = null;
		// Recycled rows keep their holder in the view tag, so findViewById runs only once per
		// inflated row.
		if (convertView == null) {
			convertView = ChocolateIME.layoutInflater.inflate(R.layout.emoji_item, null);
			holder = new EmojiViewHolder();
			holder.emojiView =
				(TextView)convertView.findViewById(R.id.item_emoji);
			convertView.setTag(holder);
		} else {
			holder = (EmojiViewHolder)convertView.getTag();
		}
		// The emoji is shown only as a background drawable; no text is set on the TextView.
		holder.emojiView.setBackgroundDrawable(
				DataManager.getInstance().getEmojiDrawable(emojis[position]));
		return convertView;
	}
}
