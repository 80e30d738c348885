/*
 * When the keyboard is active, reports an emoji unzip result: code 0 sends handler message 28,
 * code 1 toasts that unzipping continues, and any other code toasts failure.
 */
package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.util.UnzipCallback;

class EmojiUnzipListener implements UnzipCallback {

	final LatinIME ime;

	EmojiUnzipListener(LatinIME ime) {
		this.ime = ime;
	}

	@Override
	public void onUnzipResult(int errcode) {

		if(ime.isKeyboardActive()){
			if (errcode == 0) {
				ime.handler.sendEmptyMessage(28);
			} else if (errcode == 1) {
				ChocolateIME.showToast(R.string.unzipping_more_emoji);
			} else {
				ChocolateIME.showToast(R.string.unzip_more_emoji_fail);
			}
		}
	}

}
