/*
 * Shows a feedback form with a message field and a contact field, each watched by its own
 * length-limit watcher, and a submit button handled by a separate listener. Tapping the background
 * or either divider toggles the soft keyboard. While the activity lives, it listens for the
 * switch-other-input-method broadcast, which is registered in onCreate and unregistered in
 * onDestroy. getDeviceInfo builds a one-line summary of the phone model, screen size, Android
 * release and app version.
 */
package com.brinotro.chocolateime.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener{

	private View rootView;
	private Button submitButton;
	EditText feedbackEdit;
	EditText contactEdit;
	private View division1;
	private View division2;
	/**
	 * Kept as a field so onDestroy can unregister the same instance that onCreate registered;
	 * unregistering a receiver that was never registered throws.
	 */
	private BroadcastReceiver switchInputReceiver;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The root view is kept so onClick can compare its id with the id of the clicked view.
		rootView = LayoutInflater.from(this).inflate(R.layout.feedback, null);
		rootView.setOnClickListener(this);
		this.setContentView(rootView);
		// initViews must follow setContentView, because its findViewById calls need the inflated
		// layout.
		initViews();
		switchInputReceiver = new SwitchInputReceiver(this);
		IntentFilter intentFilter =  new IntentFilter();
		intentFilter.addAction("android.intent.action.switch_other_input_method");
		registerReceiver(switchInputReceiver, intentFilter);
	}
	
	@Override
	public void onDestroy() {
		unregisterReceiver(switchInputReceiver);
		super.onDestroy();
	}

	private void initViews() {
		initTitleBar();
		feedbackEdit = (EditText) findViewById(R.id.feedback);
		contactEdit = (EditText) findViewById(R.id.contact);
		submitButton = (Button) findViewById(R.id.sumbit);
		division1 = findViewById(R.id.bt_division1);
		division1.setOnClickListener(this);
		division2 = findViewById(R.id.bt_division2);
		division2.setOnClickListener(this);
		feedbackEdit.addTextChangedListener(new ContentLimitWatcher(this));
		contactEdit.addTextChangedListener(new ContactLimitWatcher(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// Only the background and the two divider views trigger the toggle; any other view routed
		// here does nothing.
		if (v.getId() == rootView.getId() || v.getId() == division1.getId() || v.getId() == division2.getId()) {
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	final String getDeviceInfo() {
		String deviceInfo = "";
		
		PackageManager packageManager = this.getPackageManager();
		PackageInfo packageInfo;
		// Stays empty if the package lookup fails, so the summary then ends with "application
		// version = ".
		String appVersion = "";
		try {
			packageInfo = packageManager.getPackageInfo(this.getPackageName(),0);
			appVersion = "Version " + packageInfo.versionName
					+" Builder " + packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// Height and width swap in landscape, so the result is always in portrait terms: a
		// 1920x1080 landscape display gives heightPixels 1920 and widthPixels 1080, printed as
		// "1080*1920".
		int heightPixels = getResources().getConfiguration().orientation ==
			Configuration.ORIENTATION_PORTRAIT ? ChocolateIME.appContext.getResources().getDisplayMetrics().heightPixels :
			ChocolateIME.appContext.getResources().getDisplayMetrics().widthPixels;
		int widthPixels = getResources().getConfiguration().orientation ==
			Configuration.ORIENTATION_PORTRAIT ? ChocolateIME.appContext.getResources().getDisplayMetrics().widthPixels :
			ChocolateIME.appContext.getResources().getDisplayMetrics().heightPixels;
		
		String resolution = String.valueOf(widthPixels)+'*'+String.valueOf(heightPixels);
		
		deviceInfo = "----phone device = "+Build.MODEL+", resolution = "+resolution
				+", android version = "+Build.VERSION.RELEASE+", application version = "+appVersion;
		return deviceInfo;
	}
}
