package com.brinotro.chocolateime.scene;

/**
 * Told when the scene words of the place were added.
 */
public interface OnSceneWordListener {
	/**
	 * Called after the place's scene words were added; nothing is passed.
	 */
	void onSceneWordAdded();
}
