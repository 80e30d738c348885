package com.brinotro.chocolateime.fragment;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Follows the fragment's page as activity.WebPageClient follows a web screen's: the loading dialog
 * goes when the page is done, the page shows unless it failed, a failure shows the error layout.
 */
class OctopusWebViewClient extends WebViewClient {
	final AboutOctopusFragment fragment;

	OctopusWebViewClient(AboutOctopusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// The dialog may never have been made or may already be gone, so both are checked before
		// dismissing.
		if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
			fragment.loadingDialog.dismiss();
		}
		// onPageFinished also comes after a failed load. The flag keeps the error layout, not the
		// page, showing then.
		if (!fragment.loadFailed && fragment.errorLayout != null) {
			view.setVisibility(View.VISIBLE);
			fragment.errorLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		fragment.showNetworkError();
	}
}
