/*
 * Loads the page named by the intent's webview_url extra into a WebView with JavaScript on and
 * zoom controls off, after clearing its cache. Page navigation is handled by WebPageClient. When
 * the activity finishes, it deletes every entry whose name contains webview from the app's cache
 * and databases directories.
 */
package com.brinotro.chocolateime.activity;

import android.os.Bundle;
import android.webkit.WebView;

import cn.g8251.y1920.R;

import java.io.File;

public class HelpWebViewActivity extends WebBaseActivity{

	private String url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_help_webview);
		initTitleBar(false);
		url = this.getIntent().getStringExtra("webview_url");
		initViews();
	}

	private void initViews() {
		webView = (WebView) findViewById(R.id.webview);
		// The WebView must be found before it is configured; the field comes from WebBaseActivity.
		configureWebView();
	}

	private void configureWebView() {
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setUseWideViewPort(false);
		webView.getSettings().setDatabaseEnabled(false);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(false);
		// Clearing the cache, disk files included, before loading means the page is not served
		// from an earlier visit's stored copy.
		webView.clearCache(true); 
		if (webView != null) {
			webView.setWebViewClient(new WebPageClient(this));
			loadPage();
		}
	}

	private void loadPage() {
		webView.loadUrl(url);
	}
	
	@Override
	public void finish() {
		// The field is dropped before the files are removed, and the activity then finishes.
		webView = null;
		clearWebViewCache();
		super.finish();
	}
	
	private void clearWebViewCache(){
		// Removes the WebView entries in the app's cache and databases directories (the files dir minus "files")
		String path = this.getApplicationContext().getFilesDir().getAbsolutePath();
		if (path != null) {
			// For example "<dir>/files" becomes "<dir>/", so appending "cache" gives the sibling
			// cache directory.
			path = path.substring(0, path.length() - 5);
		}
		{
			File file = new File(path+"cache");
			if (file.exists()) {
				File[] childFiles = file.listFiles();
				for(int i = 0; i < childFiles.length; i++){
					// The name match is case-sensitive and tests only top-level entries; a
					// matching directory is removed with all its contents.
					if (childFiles[i].exists() && childFiles[i].getName().contains("webview")) {
						this.deleteRecursively(childFiles[i]);
					}
				}
			}
		}
		{
			File file = new File(path+"databases");
			if (file.exists()) {
				File[] childFiles = file.listFiles();
				for(int i = 0; i < childFiles.length; i++){
					if (childFiles[i].exists() && childFiles[i].getName().contains("webview")) {
						this.deleteRecursively(childFiles[i]);
					}
				}
			}
		}
	}
	
	private void deleteRecursively(File file) {
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			}else if (file.isDirectory()) {
				// Children are deleted before their directory, because File.delete fails on a
				// non-empty directory; the delete below then removes the directory itself.
				File[] childFiles = file.listFiles();
				for(int i = 0; i < childFiles.length; i++){
					deleteRecursively(childFiles[i]);
				}
			}
			file.delete();
		}
	}
}
