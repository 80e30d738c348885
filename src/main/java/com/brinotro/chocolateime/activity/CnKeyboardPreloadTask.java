/*
 * Builds a keyboard preview for each still-null slot of the activity's keyboardPreviews list,
 * using def_theme for all of them and a layout chosen by index: keyboard_chinese_9,
 * keyboard_chinese_26, keyboard_hand_writing and keyboard_stroke_9 for slots 0 to 3. When the loop
 * ends it sends message 1 to the activity's handler.
 */
package com.brinotro.chocolateime.activity;

import android.view.ContextThemeWrapper;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;

class CnKeyboardPreloadTask implements Runnable {
    final CNInputModeActivity activity;
    
    CnKeyboardPreloadTask(CNInputModeActivity activity) {
        this.activity = activity;
    }
    
    public void run() {
        for (int i = 0; i < activity.keyboardPreviews.size(); i++) {
            // Filled slots are kept, so a second run builds only the missing previews; slots past
            // index 3 stay null.
            if (activity.keyboardPreviews.get(i) == null) {
                switch(i) {
                case 0:
                    activity.keyboardPreviews.set(i, activity.createKeyboardPreview(new ContextThemeWrapper(ChocolateIME.instance, R.style.def_theme), R.layout.keyboard_chinese_9));
                    break;
                case 1:
                    activity.keyboardPreviews.set(i, activity.createKeyboardPreview(new ContextThemeWrapper(ChocolateIME.instance, R.style.def_theme), R.layout.keyboard_chinese_26));
                    break;
                case 2:
                    activity.keyboardPreviews.set(i, activity.createKeyboardPreview(new ContextThemeWrapper(ChocolateIME.instance, R.style.def_theme), R.layout.keyboard_hand_writing));
                    break;
                case 3:
                    activity.keyboardPreviews.set(i, activity.createKeyboardPreview(new ContextThemeWrapper(ChocolateIME.instance, R.style.def_theme), R.layout.keyboard_stroke_9));
                    break;
                }
            }
        }
        
        // Sent after the loop even when nothing was built, so the handler always runs once the
        // list is as complete as this task makes it.
        activity.handler.sendEmptyMessage(1);
    }
}
