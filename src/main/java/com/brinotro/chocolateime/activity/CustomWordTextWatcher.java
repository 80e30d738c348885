/*
 * Keeps a custom word within 150 characters and shows a live count. After each change it writes
 * the current length to countText; when the text passes 150 it cuts the excess, puts the text back
 * into editText, moves the cursor as near to its old place as the shorter text allows and shows a
 * toast naming the limit.
 */
package com.brinotro.chocolateime.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.device.UiUtils;

class CustomWordTextWatcher implements TextWatcher {
    private CharSequence text;
    
    private int selectionStart;
    private int selectionEnd;

    final CustomWordActivity activity;
    
    CustomWordTextWatcher(CustomWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        // s is the live editable, so text already holds the edited text by
        // afterTextChanged.
        this.text = s; 
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count) {        
    }

    @Override
    public void afterTextChanged(Editable s) {
        
        // Read before any truncation, so the old cursor place is known.
        this.selectionStart = activity.editText.getSelectionStart();
        this.selectionEnd = activity.editText.getSelectionEnd();
        
        int currentLength = text.length();
        // With 12 characters typed the format gets 12 and 150.
        String formatText = activity.getString(R.string.custom_word_length, new Object[] {currentLength, 150 });
        
        activity.countText.setText(formatText);
        
        // Pasting to 160 characters deletes 150 to 160; a cursor at 160 becomes min(160, 150) =
        // 150.
        if (text.length() > 150) {            
            s.delete(150, text.length());
            int tempSelection = selectionStart;
            activity.editText.setText(s);
            activity.editText.setSelection(Math.min(tempSelection, s.length()));
            String toastText = String.format(activity.getString(R.string.feedback_limmit), 
                    new Object[]{150});
            UiUtils.makeToast(activity, toastText, Toast.LENGTH_SHORT).show();
        }
    }
}
