package com.brinotro.chocolateime.scene;

/**
 * The result of sending a word to the cloud.
 */
public interface WordUploadListener {
	/**
	 * @param result 0 sent; 744, 745, 746, 747 the cloud's error codes; 200000, 300000, 400000 no
	 * location (from GPS, from the network, location off in the settings); 600000 location not
	 * allowed; other values: the cloud was not reached
	 */
	void onWordUploaded(int result, WordUploadResult uploadResult);
}
