/*
 * Routes an emoji unzip result to the input method, and does nothing unless its emoji are ready.
 */
package com.brinotro.chocolateime;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.util.UnzipCallback;

class EmojiUnzipCallback2 implements UnzipCallback
{
	final LatinIME ime;

	EmojiUnzipCallback2(LatinIME latinIME)
	{
		ime = latinIME;
	}

	@Override
	public void onUnzipResult(int result)
	{
		if (ime.isEmojiReady())
		{
			// Result 0 posts handler message 28, 1 shows the still-unzipping toast, any other
			// value the failure toast.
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
