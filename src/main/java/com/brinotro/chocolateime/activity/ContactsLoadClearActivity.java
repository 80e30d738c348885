/*
 * Lets the user load the phone's contacts into the input engine or clear them, each only after a
 * confirm dialog. The confirm and cancel listeners call back into this activity. Loading and
 * clearing each show a progress dialog and, one second later, send a message to ContactsHandler: 0
 * after a load request, 1 after a clear request. The dialog field holds the most recently created
 * dialog, and later steps dismiss or replace it through that field.
 */
package com.brinotro.chocolateime.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.ContactsCache;
import com.brinotro.chocolateime.ContactsLoader;
import com.brinotro.chocolateime.CustomDialog;
import com.brinotro.chocolateime.Engine;
import com.brinotro.chocolateime.util.PrefUtils;

public class ContactsLoadClearActivity extends BaseActivity implements View.OnClickListener {
	
	private static String TAG = ContactsLoadClearActivity.class.getSimpleName();

	private RelativeLayout loadButton;
	private LinearLayout clearButton;
	private View progressView;
	CustomDialog dialog;
	
	Handler handler = new ContactsHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts_setting);

		initViews();
	}

	private void initViews() {
		initTitleBar();
		loadButton = (RelativeLayout) findViewById(R.id.bt_load_contracts_lib);
		loadButton.setOnClickListener(this);
		clearButton = (LinearLayout) findViewById(R.id.bt_clear_contracts_lib);
		clearButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_load_contracts_lib:
			showLoadDialog();
			break;
		case R.id.bt_clear_contracts_lib:
			showClearDialog();
			break;
		default:
			break;
		}
	}
	
	/**
	 * The auto-load preference and the engine's contacts flag are switched off first; then the
	 * cache and the engine's contacts are emptied and the dictionary is reloaded. The current
	 * dialog is dismissed last, after the done toast.
	 */
	final void clearContactsLib() {
		PrefUtils.putBoolean("auto_load_contacts", false); 
		Engine.getInstance().setContactsEnabled(false);
		ContactsCache.clear();
		Engine.getInstance().clearContacts();
		Engine.getInstance().reloadDictionary(ContactsLoadClearActivity.this.getApplicationContext());
		ChocolateIME.showToast(this.getString(R.string.clear_contracts_done));
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	private void showClearDialog() {
		dialog = new CustomDialog(this);
		dialog.setTitle(R.string.clear_contracts_lib);
		dialog.setMessage(R.string.clear_contracts_lib_message);
		dialog.setPositiveButton(R.string.ok, new ClearConfirmListener(this));
		dialog.setNegativeButton(R.string.cancel, new ClearCancelListener(this));
		dialog.show();
	}

	/**
	 * Shows a progress dialog titled for clearing, then sends message 1 to the handler one second
	 * later.
	 */
	final void showClearProgress() {
		progressView = ChocolateIME.layoutInflater.inflate(R.layout.circle_progress, null);
		dialog = new CustomDialog(this);
		dialog.setTitle(R.string.clear_contracts_lib);
		dialog.setContentView(progressView);
		dialog.show();
		handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
	}

	private void showLoadDialog() {
		dialog = new CustomDialog(this);
		dialog.setTitle(R.string.load_contracts_lib);
		dialog.setMessage(R.string.load_contracts_lib_message); 
		dialog.setPositiveButton(R.string.ok, new LoadConfirmListener(this));
		dialog.setNegativeButton(R.string.cancel, new LoadCancelListener(this));
		dialog.show();
	}

	/**
	 * If a load is already running, only a toast is shown and the confirm dialog stays open.
	 * Otherwise the confirm dialog is replaced by a progress dialog, auto-loading is turned on,
	 * and message 0 is sent one second later.
	 */
	final void loadContacts() {
		if (ContactsLoader.getInstance().isLoading()) {
			ChocolateIME.showToast(R.string.loading_contracts);
		} else {
			if (dialog != null) {
				dialog.dismiss();
			}
			PrefUtils.putBoolean("auto_load_contacts", true);
			progressView = ChocolateIME.layoutInflater.inflate(R.layout.circle_progress, null);
			dialog = new CustomDialog(this);
			dialog.setTitle(R.string.load_contracts_lib);
			dialog.setContentView(progressView);
			dialog.show();
			handler.sendMessageDelayed(handler.obtainMessage(0), 1000);
		}
	}
	
	final void startContactsLoad() {
		// The cache is emptied before the new load starts, so cached entries from before do not
		// sit beside the new results. The loader reports back through ContactsLoadCallback.
		ContactsCache.clear();
		ContactsLoader.getInstance().load(new ContactsLoadCallback(this));
	}
	
}
