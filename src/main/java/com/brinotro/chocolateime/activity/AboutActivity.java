/*
 * Fills the about screen by putting the app version into a formatted info string and turning three
 * text views into tappable links. Each link's target is the view's own visible text. Every link is
 * built the same way: read the view's text, wrap all of it in a span, set it back, and give the
 * view a link movement method.
 */
package com.brinotro.chocolateime.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.device.UiUtils;

public class AboutActivity extends BaseActivity {

	TextView infoView;
	String version;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_about);
		initTitleBar(false);

		infoView = (TextView)findViewById(R.id.text_about_info);

		// If the version lookup throws, the stack trace is printed and version keeps its current
		// value (null on a first create), so the screen still appears.
		try {
			version = UiUtils.getVersionName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		infoView.setText(String.format(this.getString(R.string.about_info), version));

		TextView websiteView = (TextView) findViewById(R.id.text_about_org_website);
		String website = websiteView.getText().toString();
		// The span runs from 0 to the text length, so the whole text is the link and its target
		// equals what the user sees.
		SpannableString websiteSS = new SpannableString(website);
		websiteSS.setSpan(new URLSpanNoUnderline(this, website), 0, website.length(),
		                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		websiteView.setText(websiteSS);
		// Without a link movement method the span is drawn, but taps on it are not delivered to
		// it.
		websiteView.setMovementMethod(LinkMovementMethod.getInstance());
		
		TextView dlWebsiteView = (TextView) findViewById(R.id.text_about_download_website);
		String dlWebsiteText = dlWebsiteView.getText().toString();
		SpannableString dlWebsiteTextSS = new SpannableString(dlWebsiteText);
		dlWebsiteTextSS.setSpan(new URLSpanNoUnderline(this, dlWebsiteText), 0, dlWebsiteText.length(),
		                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		dlWebsiteView.setText(dlWebsiteTextSS);
		dlWebsiteView.setMovementMethod(LinkMovementMethod.getInstance());
		
		TextView sinaWeiboView = (TextView)findViewById(R.id.text_about_sina_weibo);
		String sinaWeiboText = sinaWeiboView.getText().toString();
		SpannableString sinaWeiboTextSS = new SpannableString(sinaWeiboText);
		sinaWeiboTextSS.setSpan(new URLSpanNoUnderline(this, sinaWeiboText), 0, sinaWeiboText.length(),
		                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sinaWeiboView.setText(sinaWeiboTextSS);
		sinaWeiboView.setMovementMethod(LinkMovementMethod.getInstance());
	}

}
