/*
 * Handles an emoji unzip result for a nested holder, reaching the input method through holder.ime,
 * and ignores it until emoji are ready.
 */
package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.util.UnzipCallback;

class EmojiUnzipNestedCallback2 implements UnzipCallback
{
	final EmojiUnzipNestedHolder holder;

	EmojiUnzipNestedCallback2(EmojiUnzipNestedHolder emojiUnzipNestedHolder)
	{
		holder = emojiUnzipNestedHolder;
	}

	@Override
	public void onUnzipResult(int result)
	{
		if (holder.ime.isEmojiReady())
		{
			// 0 sends message 28 to the handler, 1 shows the in-progress toast, others the failure
			// toast.
			if (result == 0)
			{
				holder.ime.handler.sendEmptyMessage(28);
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
