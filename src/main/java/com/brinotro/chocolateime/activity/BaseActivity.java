/*
 * Acts as the shared parent for the app's screens. It applies the theme before any view exists and
 * keeps a switch-input broadcast receiver registered from onCreate to onDestroy. It also reports
 * to UiUtils whether the screen is in the foreground, keyed by the subclass's simple name, and
 * offers helpers that wire up a common title bar. Subclasses must call setContentView before
 * initTitleBar or hideActionBar, because both look up views in the layout.
 */
package com.brinotro.chocolateime.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.theme.ThemeHelper;

public class BaseActivity extends FragmentActivity {
	
	private BroadcastReceiver switchInputReceiver;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setTheme has to run before anything is inflated, which is why it comes before
		// super.onCreate and before the subclass's setContentView.
		setTheme(getThemeId());
		super.onCreate(savedInstanceState);
		switchInputReceiver = new SwitchInputReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.switch_other_input_method");
		registerReceiver(switchInputReceiver, filter);
	}

	@Override
	public void onDestroy() {
		// This pairs with the registration in onCreate. A subclass that overrides onDestroy must
		// call super, or this receiver stays registered.
		unregisterReceiver(switchInputReceiver);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The foreground flag is set after super.onResume and cleared before super.onPause, so it
		// is only true while the screen is resumed.
		UiUtils.setActivityShowing(getClass().getSimpleName(), true);
	}

	@Override
	protected void onPause() {
		UiUtils.setActivityShowing(getClass().getSimpleName(), false);
		super.onPause();
	}

	protected LinearLayout backLayout;
	protected RelativeLayout actionBar;
	protected ImageView logo, backIcon;
	
	public void initTitleBar() {
		initTitleBar(false);
	}
	
	public void initTitleBar(boolean isHome) {
		backLayout = (LinearLayout)findViewById(R.id.layout_back);
		backLayout.setOnClickListener(new BackClickListener(this));
		TextView title = (TextView)findViewById( R.id.title );
		title.setText(getTitle());
		
		actionBar = (RelativeLayout)findViewById( R.id.actionbar );
		
		backIcon = (ImageView)findViewById(R.id.bt_icon_back);
		
		// On non-home screens the logo is hidden. On the home screen it is left as the layout
		// defines it, and the logo field stays unset.
		if (!isHome) {
			logo = (ImageView)findViewById(R.id.logo);
			logo.setVisibility(View.GONE);
		}
	}
	
	public void hideActionBar() {
		actionBar = (RelativeLayout)findViewById( R.id.actionbar );
		actionBar.setVisibility( View.GONE );
	}
	
	public int getThemeId() {
		return ThemeHelper.getThemeResource();
	}
	
}
