/*
 * Handles a tap on a keyboard type entry. It dismisses the popup, which also tells the IME the
 * popup is closed, and then switches the IME to the layout that entry stands for. With
 * FeatureFlags.keyboardStateEnabled on, it first compares the popup's current keyboard state with
 * the target and passes true to setKeyboardUnchanged only on a match, false otherwise. The state
 * list holds the keyboard mode and, only for mode 1, a second entry with the 9-key style. Chinese
 * 9-key targets therefore compare that second entry, while the other targets require a one-entry
 * list and compare the mode. Unknown layout ids fall back on the chinese flag.
 */
package com.brinotro.chocolateime.view;

import android.view.View;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.FeatureFlags;

import java.util.ArrayList;

/**
 * 子项点击事件
 */
class KeyboardTypeClickListener implements View.OnClickListener {
	
	/**
	 * The popup supplies both the IME to drive and the current keyboard state.
	 */
	final TopPopupWindow popup;
    private int layoutId;
    private boolean chinese;
    
    public KeyboardTypeClickListener(TopPopupWindow aPopup,int aLayoutId, boolean aChinese) {
    	popup = aPopup;
        layoutId = aLayoutId;
        chinese = aChinese;
    }

	@Override
	public void onClick(View v) {
		popup.dismiss();
		
		// states is only fetched when the feature flag is on. Each branch reads it under the same
		// flag, so it is never read while null.
		ArrayList states = null;
		if (FeatureFlags.keyboardStateEnabled) {
			states = popup.getKeyboardStates();
		}
			
			switch(layoutId){
			// A list of more than one entry means mode 1. For example, states [1,0] count as
			// unchanged, while [1,2] or [2] do not.
			case R.layout.keyboard_chinese_9:{
				if (FeatureFlags.keyboardStateEnabled) {
					if(states.size() != 1){
						if((Integer) states.get(1) == 0){
							popup.ime.setKeyboardUnchanged(true);
						}
						else{
							popup.ime.setKeyboardUnchanged(false);
						}
					}
					else{
						popup.ime.setKeyboardUnchanged(false);
					}
				}
				// 中文9键
				popup.ime.switchToChinese(false);
				break;
			}
			// Matches only a one-entry state with mode 2. Mode 1 always has two entries, so it is
			// treated as changed.
			case R.layout.keyboard_chinese_26:{
				if (FeatureFlags.keyboardStateEnabled) {
					if(states.size() == 1){
						if((Integer) states.get(0) == 2){
							popup.ime.setKeyboardUnchanged(true);
						}
						else{
							popup.ime.setKeyboardUnchanged(false);
						}
					}
					else{
						popup.ime.setKeyboardUnchanged(false);
					}
				}
				// 中文全键盘
				popup.ime.switchToChinese(true);
				break;
			}
			// Email, URL and special modes are cleared before switching, so the plain English
			// layout does not stay in one of them.
			case R.layout.keyboard_english_9:{
				if (FeatureFlags.keyboardStateEnabled) {
					if(states.size() == 1){
						if((Integer) states.get(0) == 6){
							popup.ime.setKeyboardUnchanged(true);
						}
						else{
							popup.ime.setKeyboardUnchanged(false);
						}
					}
					else{
						popup.ime.setKeyboardUnchanged(false);
					}
				}
				// 英文九键
				popup.ime.setEmailMode(false);
				popup.ime.setUrlMode(false);
				popup.ime.setSpecialMode(false);
				popup
						.ime
						.switchToEnglish(
								true,
								false);
				break;
			}
			case R.layout.keyboard_english_26:{
				if (FeatureFlags.keyboardStateEnabled) {
					if(states.size() == 1){
						if((Integer) states.get(0) == 7){
							popup.ime.setKeyboardUnchanged(true);
						}
						else{
							popup.ime.setKeyboardUnchanged(false);
						}
					}
					else{
						popup.ime.setKeyboardUnchanged(false);
					}
				}
				// 英文全键盘
				popup.ime.setEmailMode(false);
				popup.ime.setUrlMode(false);
				popup.ime.setSpecialMode(false);
				popup
						.ime
						.switchToEnglish(
								true,
								true);
				break;
			}
			// The email layout matches state 9 and sets email mode alone before showing its
			// keyboard.
			case R.layout.keyboard_email_26:{
				if (FeatureFlags.keyboardStateEnabled) {
					if(states.size() == 1){
						if((Integer) states.get(0) == 9){
							popup.ime.setKeyboardUnchanged(true);
						}
						else{
							popup.ime.setKeyboardUnchanged(false);
						}
					}
					else{
						popup.ime.setKeyboardUnchanged(false);
					}
				}
				// 电子邮件全键盘
				popup.ime.setEmailMode(true);
				popup.ime.setUrlMode(false);
				popup.ime.setSpecialMode(false);
				popup.ime.showEmailKeyboard();
				break;
			}
			// The URL layout matches state 8 and sets URL mode alone.
			case R.layout.keyboard_url_26:{
				if (FeatureFlags.keyboardStateEnabled) {
					if(states.size() == 1){
						if((Integer) states.get(0) == 8){
							popup.ime.setKeyboardUnchanged(true);
						}
						else{
							popup.ime.setKeyboardUnchanged(false);
						}
					}
					else{
						popup.ime.setKeyboardUnchanged(false);
					}
				}
				// 网址全键盘
				popup.ime.setEmailMode(false);
				popup.ime.setUrlMode(true);
				popup.ime.setSpecialMode(false);
				popup.ime.showUrlKeyboard();
				break;
			}
			// In each 9-key style case, the style value compared is the same one passed to
			// switchToChinese9Style: 2 here, 1 for the next case and 3 for the one after.
			case R.layout.keyboard_chinese_9_baidu:{
				if (FeatureFlags.keyboardStateEnabled) {
					if(states.size() != 1){
						if((Integer) states.get(1) == 2){
							popup.ime.setKeyboardUnchanged(true);
						}
						else{
							popup.ime.setKeyboardUnchanged(false);
						}
					}
					else{
						popup.ime.setKeyboardUnchanged(false);
					}
				}
				//进入百度输入法
				popup.ime.switchToChinese9Style(2);
				break;
			}
			case R.layout.keyboard_chinese_9_sogou:{
				if (FeatureFlags.keyboardStateEnabled) {
					if(states.size() != 1){
						if((Integer) states.get(1) == 1){
							popup.ime.setKeyboardUnchanged(true);
						}
						else{
							popup.ime.setKeyboardUnchanged(false);
						}
					}
					else{
						popup.ime.setKeyboardUnchanged(false);
					}
				}
				//进入搜狗输入法
				popup.ime.switchToChinese9Style(1);
				break;
			}
			case R.layout.keyboard_chinese_9_xunfei:{
				if (FeatureFlags.keyboardStateEnabled) {
					if(states.size() != 1){
						if((Integer) states.get(1) == 3){
							popup.ime.setKeyboardUnchanged(true);
						}
						else{
							popup.ime.setKeyboardUnchanged(false);
						}
					}
					else{
						popup.ime.setKeyboardUnchanged(false);
					}
				}
				//进入讯飞输入法
				popup.ime.switchToChinese9Style(3);
				break;
			}
			
			// Handwriting matches mode 4 and stroke matches mode 3, each only in a one-entry state
			// list.
			case R.layout.keyboard_hand_writing:{
				if (FeatureFlags.keyboardStateEnabled) {
					if(states.size() == 1){
						if((Integer) states.get(0) == 4){
							popup.ime.setKeyboardUnchanged(true);
						}
						else{
							popup.ime.setKeyboardUnchanged(false);
						}
					}
					else{
						popup.ime.setKeyboardUnchanged(false);
					}
				}
				//进入手写界面
				popup.ime.switchToHandwriting(true);
				break;
			}
			case R.layout.keyboard_stroke_9:{
				if (FeatureFlags.keyboardStateEnabled) {
					if(states.size() == 1){
						if((Integer) states.get(0) == 3){
							popup.ime.setKeyboardUnchanged(true);
						}
						else{
							popup.ime.setKeyboardUnchanged(false);
						}
					}
					else{
						popup.ime.setKeyboardUnchanged(false);
					}
				}
				//进入笔画界面
				popup.ime.switchToStroke();
				break;
			}
			
			default:{
				// Chinese items with an unknown id are handled exactly like the Chinese 9-key
				// case, with style 0.
				if(chinese){
					if (FeatureFlags.keyboardStateEnabled) {
						if(states.size() != 1){
							if((Integer) states.get(1) == 0){
								popup.ime.setKeyboardUnchanged(true);
							}
							else{
								popup.ime.setKeyboardUnchanged(false);
							}
						}
						else{
							popup.ime.setKeyboardUnchanged(false);
						}
					}
					// 中文9键
					popup.ime.switchToChinese(false);
					
				}else{//if(chinese){
					// Other items are handled exactly like the English full-keyboard case,
					// matching mode 7.
					if (FeatureFlags.keyboardStateEnabled) {
						if(states.size() == 1){
							if((Integer) states.get(0) == 7){
								popup.ime.setKeyboardUnchanged(true);
							}
							else{
								popup.ime.setKeyboardUnchanged(false);
							}
						}
						else{
							popup.ime.setKeyboardUnchanged(false);
						}
					}
					// 英文全键盘
					popup.ime.setEmailMode(false);
					popup.ime
							.setUrlMode(false);
					popup.ime.setSpecialMode(false);
					popup
							.ime
							.switchToEnglish(true,
									true);
				}//if(chinese){
			}
			}//end of switch
	}//end of func onClick

	

}//end of class KeyboardTypeClickListener
