package com.brinotro.chocolateime;

import android.inputmethodservice.InputMethodService;

/**
 * The input method service that Android binds to an editor.
 */
public class LatinIME extends InputMethodService {

	@Override
	public void onCreate() {
		super.onCreate();
		((ChocolateIME) getApplication()).latinIME = this;
	}

	@Override
	public void onDestroy() {
		((ChocolateIME) getApplication()).latinIME = null;
		super.onDestroy();
	}
}
