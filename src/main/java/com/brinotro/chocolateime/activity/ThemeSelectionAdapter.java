/*
 * Shows themes as rows with a name, a preview bitmap and a check mark on the row at selectedIndex.
 * names and bitmaps are parallel lists read at the same position, and names sets the row count, so
 * bitmaps needs at least as many entries. Rows are inflated once and reused through a
 * ThemeItemViewHolder kept in the view tag, and selectedIndex is set only by the constructor.
 */
package com.brinotro.chocolateime.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.g8251.y1920.R;

import java.util.ArrayList;

class ThemeSelectionAdapter extends BaseAdapter {
    final ThemeSelectionActivity themeActivity;
    
    private LayoutInflater inflater;
    private ArrayList names;
    private ArrayList bitmaps;
    /**
     * A value outside 0 to getCount() - 1 leaves every row unchecked.
     */
    private int selectedIndex;
    
    public ThemeSelectionAdapter(ThemeSelectionActivity activity, Context context, ArrayList names, ArrayList bitmaps,
            int selectedIndex) {
        super();
        this.themeActivity = activity;
        this.inflater = LayoutInflater.from(context);
        this.names = names;
        this.bitmaps = bitmaps;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the theme name.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThemeItemViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.theme_selection_item, null);
            holder = new ThemeItemViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.text);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.state = (ImageView) convertView.findViewById(R.id.state); 
            convertView.setTag(holder);
        } else {
            holder = (ThemeItemViewHolder) convertView.getTag();
        }        
        holder.name.setText((CharSequence) names.get(position));
        holder.icon.setImageBitmap((Bitmap)bitmaps.get(position));

        // INVISIBLE rather than GONE keeps the row layout the same size, and the else branch
        // clears a check left on a recycled row.
        if (selectedIndex == position) {
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setImageResource(R.drawable.ic_checked_state);
        } else {
            holder.state.setVisibility(View.INVISIBLE);
        }        
        return convertView;
    }
}
