package com.brinotro.chocolateime;

import com.brinotro.chocolateime.util.UnzipCallback;

/**
 * The emoji pack fetched for the keyboard's broadcast receiver; EmojiUnzipNestedCallback reports.
 */
class EmojiUnzipReceiverHolder extends EmojiUnzipNestedHolder {
	final LatinImeReceiver receiver;

	EmojiUnzipReceiverHolder(LatinImeReceiver receiver) {
		super(receiver.ime);
		this.receiver = receiver;
	}

	/**
	 * The download and the unpacking are the parent's; only the callback that reports the
	 * unpacking differs.
	 */
	@Override
	UnzipCallback unzipReport() {
		return new EmojiUnzipNestedCallback(this);
	}
}
