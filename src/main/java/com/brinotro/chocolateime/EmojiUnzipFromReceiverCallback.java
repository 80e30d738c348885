/*
 * Handles an emoji unzip result for the broadcast receiver, reaching the input method through the
 * receiver's ime field and acting only when emoji are ready.
 */
package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.util.UnzipCallback;

class EmojiUnzipFromReceiverCallback implements UnzipCallback
{
	final LatinImeReceiver receiver;

	EmojiUnzipFromReceiverCallback(LatinImeReceiver latinImeReceiver)
	{
		receiver = latinImeReceiver;
	}

	@Override
	public void onUnzipResult(int result)
	{
		if (receiver.ime.isEmojiReady())
		{
			// 0 posts handler message 28; 1 and other values show the in-progress and failure
			// toasts.
			if (result == 0)
			{
				receiver.ime.handler.sendEmptyMessage(28);
			}
			else if (result == 1)
			{
				ChocolateIME.showToast(R.string.unzipping_more_emoji);
			}
			else
			{
				ChocolateIME.showToast(R.string.unzip_more_emoji_fail);
			}
		}
	}
}
