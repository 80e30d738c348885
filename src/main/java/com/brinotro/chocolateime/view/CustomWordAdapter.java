/*
 * List adapter for the custom word dialog: each row is one TextView showing an entry of items,
 * reused through a view holder kept in the row's tag. The text color is read again from the theme
 * every time a row is bound.
 */
package com.brinotro.chocolateime.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.theme.KeyboardSettings;

import java.util.List;

class CustomWordAdapter extends BaseAdapter {
  
  final CustomWordDialog owner;
  
  /**
   * Same list object as the dialog's words; entries are cast to CharSequence when bound.
   */
  List items;
  
  CustomWordAdapter(CustomWordDialog owner, List items) {
    super();
    this.owner = owner;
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
  public long getItemId(int i) {
    // All rows report id 0; the click listener works from the position instead.
    return 0;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    ItemViewHolder holder;
    // A fresh row is inflated and its TextView cached; a recycled row already carries its holder
    // in the tag.
    if (view == null) {
      view = ChocolateIME.layoutInflater.inflate(R.layout.custom_word_dialog_text, null);
      holder = new ItemViewHolder();
      holder.text = (TextView) view.findViewById(R.id.tv);
      view.setTag(holder);
    } else {
      holder = (ItemViewHolder) view.getTag();
    }
    holder.text.setTextColor(UiUtils.setupColor(owner.context.getResources()
        .getColor(KeyboardSettings.dialogMessageColorRes)));
    holder.text
        .setText((CharSequence) items.get(position));
    return view;
  }
}
