/*
 * Shows a web page inside a fragment, with a modal loading dialog and an error panel that has a
 * reload button. The layout is inflated in onCreateView, views are bound in onViewCreated, and the
 * WebView gets JavaScript and an OctopusWebViewClient built around this fragment in onStart, so
 * loadPage depends on onViewCreated and onStart having run first. A reload click clears both flags
 * and calls loadPage, which shows the dialog and loads getUrl(). onDestroy stops and destroys the
 * WebView and cancels the timer when one exists.
 */
package com.brinotro.chocolateime.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.CustomDialog;
import com.brinotro.chocolateime.device.UiUtils;

import java.util.Timer;
import java.util.TimerTask;

public class AboutOctopusFragment extends Fragment implements
		View.OnClickListener {
	protected WebView webView;
	LinearLayout errorLayout;
	TextView infoText;
	private Button reloadButton;
	CustomDialog loadingDialog = null;
	TimerTask timeoutTask;
	Timer timer;
	View rootView;
	boolean loadFailed = false;
	public boolean forceReload = false;
	Handler handler = new FragmentHandler(this);
	private boolean viewReady;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.webview, container, false);
		// When the view is re-created, the field still holds the previous view's WebView, because
		// onDestroyView does not clear it. It is destroyed here before bindViews points the field
		// at the new one.
		if (webView != null)
			webView.destroy();
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews(view);
	}

	/**
	 * Only the reload button registers this listener, so any click here is a reload request.
	 */
	public void onClick(View v) {
		loadFailed = false;
		this.forceReload = false;
		loadPage();
	}

	final void bindViews(View view) {
		errorLayout = (LinearLayout) view.findViewById(R.id.layout_web_error);
		reloadButton = (Button) view.findViewById(R.id.btn_reload);
		reloadButton.setOnClickListener(this);
		infoText = (TextView) view.findViewById(R.id.txt_web_info);

		webView = (WebView) view.findViewById(R.id.webview_content);

	}

	@Override
	public void onStart() {
		super.onStart();
		configureWebView();
	}

	@Override
	public void onResume() {
		// WebView.onResume and onPause exist only from Honeycomb on, hence the SDK check in this
		// method and in onPause.
		if (UiUtils.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB)
			webView.onResume();

		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (UiUtils.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB)
			webView.onPause();
	}

	private void configureWebView() {
		webView.setPadding(0, 0, 0, 0);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		if (webView != null) {
			webView.setWebViewClient(new OctopusWebViewClient(this));
		}
	}

	/**
	 * Swaps the WebView for the error panel and shows a short toast. It sets loadFailed, which
	 * onClick clears before reloading.
	 */
	final void showNetworkError() {
		loadFailed = true;
		if (webView != null) {
			webView.setVisibility(View.GONE);
		}
		UiUtils.makeToast(ChocolateIME.appContext,
				getString(R.string.network_connect_error), Toast.LENGTH_SHORT).show();
		if (errorLayout != null)
			errorLayout.setVisibility(View.VISIBLE);
	}

	public void loadPage() {
		showLoadingDialog();
		webView.loadUrl(getUrl());
	}

	/**
	 * Protected so a subclass can point the same screen at another page.
	 */
	protected String getUrl() {
		return "http://ime.example/about_octopus.html";
	}

	/**
	 * Builds a new dialog on every call and overwrites loadingDialog, so onDestroyView dismisses
	 * only the most recent one. Cancel stops the page load but leaves the dialog's own dismissal
	 * to CustomDialog.
	 */
	private void showLoadingDialog() {

		LayoutInflater inflater = (LayoutInflater) ChocolateIME.appContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.circle_progress, null);
		loadingDialog = new CustomDialog(ChocolateIME.appContext);
		loadingDialog.setTitle(R.string.web_loading);
		loadingDialog.setContentView(view);
		loadingDialog.setNegativeButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (webView != null) {
							webView.stopLoading();
						}

					}
				});
		loadingDialog.show();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		// Cleared before the dialog is dismissed, so it is already false while the view is being
		// torn down.
		viewReady = false;
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// The WebView is stopped and destroyed here, not in onDestroyView, so it survives view
		// re-creation until the fragment itself ends.
		if (webView != null) {
			webView.stopLoading();
			webView.destroy();
			webView = null;
		}
		loadingDialog = null;
		errorLayout = null;
		if (timer != null) {
			// The timer is locked while the pending task is cancelled, then the timer, and purge
			// drops cancelled tasks from its queue.
			synchronized (timer) {
				if (timeoutTask != null)
					timeoutTask.cancel();
				timer.cancel();
				timer.purge();
			}
		}

		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Marks the fragment as visible to the user before its state is saved.
		setUserVisibleHint(true);
		super.onSaveInstanceState(outState);
	}

}
