package com.brinotro.chocolateime.handwriting;

/** The keyboard's side of the handwriting board. */
public interface HandwritingListener {
	/** A stroke was cancelled before the pen was lifted. */
	void onCancelled();
}
