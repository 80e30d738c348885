/*
 * Routes taps on a custom-word row's indicator, edit and delete buttons by view id, with the row
 * position fixed when the adapter binds the row. Nothing happens while the activity is editing.
 * The indicator toggles expansion, edit passes the word and position to startEditing, and delete
 * opens a confirmation dialog whose buttons get DeleteConfirmListener and DeleteCancelListener
 * built around this listener.
 */
package com.brinotro.chocolateime.activity;

import android.view.View;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.CustomDialog;
import com.brinotro.chocolateime.model.WordItem;

class CustomWordItemClickListener implements View.OnClickListener {
    final CustomWordAdapter adapter;
    final int position;
    CustomWordItemClickListener(CustomWordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }    
    
    @Override
    public void onClick(View view) {
        if (!this.adapter.activity.editing) {
            switch (view.getId()) {
            case R.id.custom_word_item_indicator_id: {
                // Toggles expansion of this row.
                this.adapter.activity.toggleExpand(position);
                break;
            }
            case R.id.custom_word_item_edit_id: {
                // The word is read from the adapter's list at click time, not when the listener
                // was made.
                this.adapter.activity.startEditing((WordItem) this.adapter.words.get(position), position);
               
                break;
            }            
            case R.id.custom_word_item_delete_id: {
                // This only asks for confirmation; the delete is left to DeleteConfirmListener.
                CustomDialog dialog = new CustomDialog(this.adapter.activity);                
                dialog.setTitle(R.string.delete);
                dialog.setMessage(R.string.confirm_delete);
                dialog.setPositiveButton(R.string.ok, new DeleteConfirmListener(this));
                dialog.setNegativeButton(R.string.cancel, new DeleteCancelListener(this));
                dialog.show();
                break;
            }
            }
        }
    }
}
