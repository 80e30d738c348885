/*
 * Reports the emoji unzip result back to the input method, acting only while it says emoji are
 * ready.
 */
package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.util.UnzipCallback;

class EmojiUnzipCallback implements UnzipCallback
{
	final LatinIME ime;

	EmojiUnzipCallback(LatinIME latinIME)
	{
		ime = latinIME;
	}

	@Override
	public void onUnzipResult(int result)
	{
		if (ime.isEmojiReady())
		{
			// 0 posts message 28 to its handler; 1 toasts that unzipping continues; others toast
			// failure.
			if (result == 0)
			{
				ime.handler.sendEmptyMessage(28);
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
