/*
 * Builds keyboard previews for still-null slots 0 to 2 of the activity's keyboardPreviews list,
 * all with the keyboard_chinese_9 layout but each under a different style, then sends message 2 to
 * the activity's handler. It shares that list and handler with CnKeyboardPreloadTask, which
 * signals with message 1.
 */
package com.brinotro.chocolateime.activity;

import android.view.ContextThemeWrapper;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;

class ThemeKeyboardPreloadTask implements Runnable {
    final CNInputModeActivity activity;
    
    ThemeKeyboardPreloadTask(CNInputModeActivity activity) {
        this.activity = activity;
    }
    
    public void run() {
        for (int i = 0; i < activity.keyboardPreviews.size(); i++) {
            // Filled slots are left alone, so only missing previews are built.
            if (activity.keyboardPreviews.get(i) == null) {
                switch(i) {
                case 0:
                    activity.keyboardPreviews.set(i, activity.createKeyboardPreview(new ContextThemeWrapper(ChocolateIME.instance, R.style.def_theme), R.layout.keyboard_chinese_9));
                    break;
                case 1:
                    activity.keyboardPreviews.set(i, activity.createKeyboardPreview(new ContextThemeWrapper(ChocolateIME.instance, R.style.sogou_theme), R.layout.keyboard_chinese_9));
                    break;
                case 2:
                    activity.keyboardPreviews.set(i, activity.createKeyboardPreview(new ContextThemeWrapper(ChocolateIME.instance, R.style.google_theme), R.layout.keyboard_chinese_9));
                    break;
                }
            }
        }
        
        // Sent after the loop whether or not any preview was built.
        activity.handler.sendEmptyMessage(2);
    }
}
