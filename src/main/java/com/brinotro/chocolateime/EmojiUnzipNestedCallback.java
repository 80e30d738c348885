/*
 * Handles an emoji unzip result on behalf of a receiver holder, reaching the input method through
 * holder.receiver.ime, and ignores the result until emoji are ready.
 */
package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.util.UnzipCallback;

class EmojiUnzipNestedCallback implements UnzipCallback
{
	final EmojiUnzipReceiverHolder holder;

	EmojiUnzipNestedCallback(EmojiUnzipReceiverHolder emojiUnzipReceiverHolder)
	{
		holder = emojiUnzipReceiverHolder;
	}

	@Override
	public void onUnzipResult(int result)
	{
		if (holder.receiver.ime.isEmojiReady())
		{
			// Result 0 sends handler message 28; 1 toasts progress; anything else toasts failure.
			if (result == 0)
			{
				holder.receiver.ime.handler.sendEmptyMessage(28);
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
