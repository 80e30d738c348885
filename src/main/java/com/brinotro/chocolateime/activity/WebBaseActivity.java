package com.brinotro.chocolateime.activity;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.CustomDialog;

/**
 * A screen that shows a web page (WebPageClient follows its loading): the page's view, its
 * loading dialog, and the error layout with its text, found in the screen's layout.
 */
public class WebBaseActivity extends BaseActivity {
	WebView webView;
	CustomDialog loadingDialog;
	LinearLayout errorLayout;
	TextView infoText;
	/** The page failed to load. */
	boolean loadFailed;
	boolean errorShown;

	/**
	 * Runs on every setContentView, so the error views are found in whichever layout the subclass
	 * sets.
	 */
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		errorLayout = (LinearLayout) findViewById(R.id.layout_web_error);
		infoText = (TextView) findViewById(R.id.txt_web_info);
	}
}
