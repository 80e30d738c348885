package com.brinotro.chocolateime.activity;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link of the about screen, drawn without its underline.
 */
public class URLSpanNoUnderline extends URLSpan {
	final AboutActivity activity;

	public URLSpanNoUnderline(AboutActivity activity, String url) {
		super(url);
		this.activity = activity;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// The parent sets the link colour and underline first; the underline is then turned off.
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
	}
}
