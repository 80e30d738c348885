/*
 * Drives WebBaseActivity's loading and error views from WebView callbacks. onReceivedError records
 * loadFailed, hides the page, shows errorLayout and a network toast; onPageFinished closes the
 * loading dialog and reveals the page only when no failure is recorded, so an error reported
 * during the load keeps the page hidden.
 */
package com.brinotro.chocolateime.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.device.UiUtils;

class WebPageClient extends WebViewClient {
    final WebBaseActivity activity;
    
    WebPageClient(WebBaseActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()){
            activity.loadingDialog.dismiss();
        }
        
        // When errorShown is set only infoText is hidden; page and error layout keep their current
        // visibility.
        if (activity.errorShown) {
            activity.infoText.setVisibility(View.GONE);
        } else if (!activity.loadFailed) {
            activity.webView.setVisibility(View.VISIBLE);
            activity.errorLayout.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.loadFailed = true;
        activity.webView.setVisibility(View.GONE);
        UiUtils.makeToast(activity, activity.getString(R.string.network_connect_error), Toast.LENGTH_SHORT).show();
        activity.errorLayout.setVisibility(View.VISIBLE);
    }
}
