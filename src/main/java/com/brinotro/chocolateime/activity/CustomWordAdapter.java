/*
 * Binds the WordItem list to rows with content text, an expand indicator and a toolbar holding
 * edit and delete buttons. Row state comes from two places: the activity's expanded array per
 * position, and a single expandedPosition that, while the activity is editing, gets the highlight
 * colour and an open toolbar. Each bind attaches fresh CustomWordItemClickListener instances
 * carrying the position, which pass taps back to the activity.
 */
package com.brinotro.chocolateime.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.model.WordItem;

import java.util.Iterator;
import java.util.List;

/**
 * Lists custom words; expanded in the activity must match words in size.
 */
class CustomWordAdapter extends ArrayAdapter {
    List words;
    private int expandedPosition;    
    final CustomWordActivity activity;
    
    public CustomWordAdapter(CustomWordActivity activity, Context context,
                    int resource, List words) {
        super(context, resource, words);        
        this.activity = activity;
        this.words = words;
        // The activity sizes the expanded-state array anew whenever it reloads the words.
        this.activity.expanded = new boolean[this.words.size()];
    }
    
    /**
     * Linear scan that returns the first item whose content equals the argument, or null when none
     * does.
     */
    public WordItem findWordByContent(String content) {
        WordItem ret = null;
        Iterator iter = words.iterator();
        while (iter.hasNext()) {
            ret = (WordItem)iter.next();
            if (ret.getContent().equals(content)) {
                return ret;
            }
        }
        
        return null;
    }
    
    /**
     * Only stores the value; rows change on their next getView, so the list must be redrawn.
     */
    public void setExpandedPosition(int position) {
        expandedPosition = position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {    
        CustomWordViewHolder holder;
        if (convertView == null) {
            holder = new CustomWordViewHolder();            
            convertView = activity.getLayoutInflater().inflate(R.layout.custom_word_list_item, null);
            holder.toolbar = (LinearLayout) convertView.findViewById(R.id.toolbar);
            holder.indicator = (Button) convertView.findViewById(R.id.custom_word_item_indicator_id);            
            holder.content = (TextView) convertView.findViewById(R.id.custom_word_item_content_id);
            holder.editButton = (Button) convertView.findViewById(R.id.custom_word_item_edit_id);
            holder.deleteButton = (Button) convertView.findViewById(R.id.custom_word_item_delete_id);
            convertView.setTag(holder);           
        } else {
            holder = (CustomWordViewHolder)convertView.getTag();
        }
        
        // The row being edited is highlighted with its toolbar open, and its buttons keep whatever
        // enabled state they had.
        if (expandedPosition == position && activity.editing) {
            convertView.setBackgroundColor(activity.selectedColor);
            holder.toolbar.setVisibility(View.VISIBLE);
            // 当前位置为展开状态
            holder.indicator.setBackgroundResource(R.drawable.indicator_shrink);
        } else {                    
            convertView.setBackgroundColor(activity.normalColor);
            // Other rows follow expanded[position] for toolbar and indicator, and their buttons
            // are enabled again in case a recycled view arrives disabled.
            holder.toolbar.setVisibility(activity.expanded[position] ? View.VISIBLE : View.GONE);
            holder.indicator.setBackgroundResource(activity.expanded[position] ? R.drawable.indicator_shrink : R.drawable.indicator_expand);
            holder.editButton.setEnabled(true);
            holder.deleteButton.setEnabled(true);
        }  
        holder.content.setText(((WordItem)words.get(position)).getContent());
        // New listeners on every bind keep a recycled view from firing with the position it held
        // before.
        holder.editButton.setOnClickListener(new CustomWordItemClickListener(this, position));
        holder.deleteButton.setOnClickListener(new CustomWordItemClickListener(this, position));
        holder.indicator.setOnClickListener(new CustomWordItemClickListener(this, position));
        return convertView;        
    }
}
