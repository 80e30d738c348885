/*
 * Lists the geek-mode settings rows and offers a one-key recovery to default settings. onCreate
 * inflates the layout and finds the list and the recovery text, then loadItems fills five items
 * that GeekModeAdapter renders. Recovery runs as a chain of dialogs that share the dialog field. A
 * confirm dialog comes first, then a progress dialog that posts a message with what 1 to handler
 * after one second. A done dialog then resets preferences, sets mode 0 and reloads the running
 * LatinIME's settings. setItemsEnabled greys out or restores every row but the first, together
 * with the recovery text.
 */
package com.brinotro.chocolateime.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.CustomDialog;
import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.adapter.GeekModeAdapter;
import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.device.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class GeekActivity extends BaseActivity {

	static long[] cachedTimes = new long[2];
	public Bundle extras;
	Context context;
	private CustomDialog dialog;
	/**
	 * Holds the last row touched by setItemsEnabled and is overwritten on each pass.
	 */
	com.brinotro.chocolateime.adapter.GeekItemHolder currentHolder;
	/**
	 * Filled only by loadItems and shared with the adapter, which is given this same list.
	 */
	List items = new ArrayList();

	private GeekModeAdapter geekAdapter;
	private ListView listView;
	private View progressView;
	TextView recoveryText;
	ViewTreeObserver.OnGlobalLayoutListener layoutListener;
	Handler handler;

	/**
	 * The layout listener and the handler are built here, before onCreate, so setupViews can
	 * register the listener and showRecoveryProgress can post to the handler.
	 */
	public GeekActivity() {
		super();
		layoutListener = new GeekLayoutListener(this);
		handler = new GeekHandler(this);
	}

	private void setupViews() {
		// Items must be loaded before the adapter is built over the list.
		loadItems();
		recoveryText.setClickable(true);
		recoveryText.setOnClickListener(new RecoveryClickListener(this));
		geekAdapter = new GeekModeAdapter(context, items);
		listView.setAdapter(geekAdapter);
		listView.setOnItemClickListener(new GeekItemClickListener(this));
		// The listener is attached to the recovery text's view tree only after the adapter has
		// been set.
		recoveryText.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.list_geek_mode);
		recoveryText = (TextView) findViewById(R.id.text_geek_one_key_recovery);
	}

	// The first row stays as it is; only the rows after it are toggled
	final void setItemsEnabled(boolean enabled)
	{
		// Reads holders from the rows on screen; the adapter sets the others as they scroll in.
		for (int i = 1; i < items.size(); i++)
		{
			// Converts the adapter position to a child index among the visible rows: with first
			// visible position 2, item 3 is child 1. Indexes out of range give null from
			// getChildAt and are skipped.
			View row = listView.getChildAt(i - listView.getFirstVisiblePosition());
			if (row == null)
			{
				continue;
			}
			currentHolder = (com.brinotro.chocolateime.adapter.GeekItemHolder)row.getTag();
			currentHolder.titleView.setEnabled(enabled);
			currentHolder.indicatorView.setEnabled(enabled);
			currentHolder.summaryView.setEnabled(enabled);
		}

		recoveryText.setEnabled(enabled);
	}

	final void showRecoveryConfirmDialog()
	{
		dialog = new CustomDialog(context, android.R.style.Theme_Translucent_NoTitleBar, R.drawable.ic_dialog_logo, R.drawable.custom_dialog_bg, R.color.dialog_message, R.color.dialog_text);
		dialog.setTitle(R.string.geek_mode_recovery_default_setting);
		dialog.setMessage(R.string.geek_mode_recovery_default_setting_confirm);
		dialog.setPositiveButton(R.string.ok, new RecoveryConfirmListener(this));
		dialog.setNegativeButton(R.string.cancel, new RecoveryCancelListener(this));
		dialog.show();
	}

	final void showRecoveryProgress()
	{
		// Expects dialog to hold the confirm dialog, so this only works after
		// showRecoveryConfirmDialog has run.
		dialog.dismiss();
		progressView = ChocolateIME.layoutInflater.inflate(R.layout.circle_progress, null);
		dialog = new CustomDialog(context, android.R.style.Theme_Translucent_NoTitleBar, R.drawable.ic_dialog_logo, R.drawable.custom_dialog_bg, R.color.dialog_message, R.color.dialog_text);
		dialog.setTitle(R.string.geek_mode_recovery_default_setting_summary);
		dialog.setContentView(progressView);
		dialog.show();
		// The progress dialog stays up until the delayed message is handled one second later.
		handler.sendMessageDelayed(handler.obtainMessage(1), 1000L);
	}

	final void showRecoveryDone()
	{
		dialog.dismiss();
		progressView = ChocolateIME.layoutInflater.inflate(R.layout.circle_progress, null);
		dialog = new CustomDialog(context, android.R.style.Theme_Translucent_NoTitleBar, R.drawable.ic_dialog_logo, R.drawable.custom_dialog_bg, R.color.dialog_message, R.color.dialog_text);
		dialog.setTitle(R.string.geek_mode_recovery_default_setting);
		dialog.setMessage(R.string.geek_mode_has_recovery_default_setting);
		dialog.setNegativeButton(R.string.ok, new RecoveryDoneListener(this));
		dialog.show();
		// The reset runs after the done dialog is shown, so the dialog appears before the defaults
		// are restored.
		PrefUtils.restoreDefaults();
		UiUtils.updateMode(0);
		LatinIME latinIME = ((ChocolateIME)ChocolateIME.appContext).getLatinIME();
		UiUtils.updateMode(0);
		// The input method may not be running, and then only the stored preferences change.
		if (latinIME != null) {
			latinIME.reloadSettings();
		}
	}

	public void loadItems()
	{
		// Clearing first means a repeated call rebuilds the five rows instead of appending
		// duplicates.
		items.clear();
		GeekItem geekItem = new GeekItem(this);
		geekItem.title = getString(R.string.geek_mode_open_geek_mode);
		// The first row, the geek-mode switch, has no summary, and setItemsEnabled leaves it
		// untouched.
		geekItem.summary = null;
		geekItem.iconRes = R.drawable.img_geek_mode_icon;
		items.add(geekItem);
		geekItem = new GeekItem(this);
		geekItem.title = getString(R.string.geek_mode_general_settings);
		geekItem.summary = getString(R.string.geek_mode_general_settings_summary);
		geekItem.iconRes = R.drawable.img_geek_general_settings;
		items.add(geekItem);
		geekItem = new GeekItem(this);
		geekItem.title = getString(R.string.geek_mode_keyboard_region_settings);
		geekItem.summary = getString(R.string.geek_mode_keyboard_region_settings_summary);
		geekItem.iconRes = R.drawable.img_geek_keyboard_settings;
		items.add(geekItem);
		geekItem = new GeekItem(this);
		geekItem.title = getString(R.string.geek_mode_candidate_region_settings);
		geekItem.summary = getString(R.string.geek_mode_candidate_region_settings_summary);
		geekItem.iconRes = R.drawable.img_geek_candidate_settings;
		items.add(geekItem);
		geekItem = new GeekItem(this);
		geekItem.title = getString(R.string.geek_mode_handwrite_settings);
		geekItem.summary = getString(R.string.geek_mode_handwrite_settings_summary);
		geekItem.iconRes = R.drawable.img_geek_handwrite_settings;
		items.add(geekItem);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_geek_mode);
		initTitleBar(false);
		// context must be set before setupViews, which passes it to the adapter; the recovery
		// dialogs also use it.
		context = this;
		extras = new Bundle();
		initViews();
		setupViews();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	
		switch(keyCode) 
		{
			// Back finishes the activity, and the event still goes to the superclass because
			// nothing is returned here.
			case KeyEvent.KEYCODE_BACK: 
				finish();          		
	    }            
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public int getThemeId(){
		return R.style.def_theme;
	}
}
