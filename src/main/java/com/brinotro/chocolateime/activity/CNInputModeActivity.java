/*
 * Shows a two-stage selection screen in one grid: first a Chinese input mode chosen from four
 * keyboard previews, then a theme chosen from three. Both stages share the items list, the
 * keyboardPreviews list and the grid. loadBitmaps fills four input-mode previews and
 * loadThemeBitmaps three theme previews. populatePinyinItems or populateThemeItems then turns the
 * current previews into items with one marked selected, and a new CnInputModeAdapter shows them.
 * isSelectingInputMode records which stage is showing. The listener, task and handler objects all
 * receive this activity so they can drive the flow, and previews are loaded in portrait or
 * landscape form to match the current orientation.
 */
package com.brinotro.chocolateime.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.ThemeResources;
import com.brinotro.chocolateime.device.UiUtils;

import java.util.ArrayList;
import java.util.Vector;

public class CNInputModeActivity extends BaseActivity {
	
	Context context;
	GridView gridView;
	CnInputModeAdapter adapter;
	TextView nextButton, selectButton;
	ScrollView scrollView;
	ArrayList items = new ArrayList();
	Vector keyboardPreviews = new Vector();
	ChocolateIME ime;
	/**
	 * True while the grid lists input modes; showThemeSelection sets it to false.
	 */
	boolean isSelectingInputMode = true;
	int screenWidth, screenHeight, scrollViewWidth, scrollViewHeight;
	int pageIndex;
	int selectedIndex = 1, hoverIndex = 0;
	
	/**
	 * Registered in onCreate for ACTION_CLOSE_SYSTEM_DIALOGS and unregistered in onDestroy.
	 */
	private final BroadcastReceiver closeDialogReceiver = new CloseSystemDialogsReceiver(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_cn_input_mode);
		IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		registerReceiver(closeDialogReceiver, filter);
		
		context = this;
		ime = (ChocolateIME)this.getApplication();
		initViews();
	}

	/**
	 * Attached to the select button's view tree in initViews, so it runs on layout passes, when
	 * view sizes are known.
	 */
	ViewTreeObserver.OnGlobalLayoutListener layoutListener = new InputModeLayoutListener(this);

	private void initViews() {
		
		// The scroll view is looked up only in portrait. In landscape scrollView stays null, so
		// any code using it must check the orientation first.
		if (!UiUtils.isLandscape(context)) {
			scrollView = (ScrollView)findViewById(R.id.scrollview_cn_input_mode);
			scrollView.smoothScrollTo(0, 0);
		}
		gridView = (GridView)findViewById(R.id.gridview_cn_input_mode);
		
		nextButton = (TextView)findViewById(R.id.text_cn_input_mode_next);
		selectButton = (TextView)findViewById(R.id.text_cn_input_mode_select);
		
		nextButton.setTypeface(ime.getTypeface(true));
		selectButton.setTypeface(ime.getTypeface(true));
		
		nextButton.setClickable(true);
		// add listener for the "Next" button
		nextButton.setOnClickListener(new InputModeNextClickListener(this));
		
		gridView.setOnItemClickListener(new InputModeItemClickListener(this));
		
		selectButton.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		
	}
	
	/**
	 * select the preference skins
	 */
	final void showThemeSelection() {
		// Moves to the theme stage. The flag, header text, previews, items (first theme selected)
		// and a fresh adapter all change together. Scrolling is posted to the handler so it runs
		// on a later pass of the message queue, after the new adapter is set.
		isSelectingInputMode = false;
		selectButton.setText(R.string.cn_input_mode_select_theme);
		loadThemeBitmaps();
		populateThemeItems(0);
		adapter = new CnInputModeAdapter(this, items);
		gridView.setAdapter(adapter);
		handler.post(scrollTask);
	}
	
	/**
	 * commit writes synchronously, so the stored index is already in place when applyTheme runs.
	 */
	final void saveTheme(int themeIndex) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		Editor ed = prefs.edit();
		ed.putInt("keyboard_theme", themeIndex);
		ed.commit();
		ime.themeHelper.applyTheme();
	}

	/**
	 * Loads four input-mode previews, using the landscape variant when the device is landscape.
	 * Names are taken at indices 0, 1, 3, 2, so slot 2 holds name 3 and slot 3 holds name 2.
	 * populatePinyinItems titles the slots in order: 9-key pinyin, 26-key pinyin, handwriting,
	 * stroke.
	 */
	final void loadBitmaps() {
		keyboardPreviews.clear();
		if (!UiUtils.isLandscape(context)) {
			Bitmap bmp = ThemeResources.loadChineseBitmap(ThemeResources.keyboardNames[0], false, 0);
			keyboardPreviews.add(bmp);
			
			bmp = ThemeResources.loadChineseBitmap(ThemeResources.keyboardNames[1], false, 0);
			keyboardPreviews.add(bmp);
			
			bmp = ThemeResources.loadChineseBitmap(ThemeResources.keyboardNames[3], false, 0);
			keyboardPreviews.add(bmp);
			
			bmp = ThemeResources.loadChineseBitmap(ThemeResources.keyboardNames[2], false, 0);
			keyboardPreviews.add(bmp);
		} else {
			Bitmap bmp = ThemeResources.loadChineseBitmap(ThemeResources.keyboardNames[0], true, 0);
			keyboardPreviews.add(bmp);
			
			bmp = ThemeResources.loadChineseBitmap(ThemeResources.keyboardNames[1], true, 0);
			keyboardPreviews.add(bmp);
			
			bmp = ThemeResources.loadChineseBitmap(ThemeResources.keyboardNames[3], true, 0);
			keyboardPreviews.add(bmp);
			
			bmp = ThemeResources.loadChineseBitmap(ThemeResources.keyboardNames[2], true, 0);
			keyboardPreviews.add(bmp);
		}
	}
	
	/**
	 * Loads three variants (third argument 0, 1, 2) of the first keyboard name, one for each theme
	 * entry.
	 */
	private void loadThemeBitmaps() {
		keyboardPreviews.clear();
		if (!UiUtils.isLandscape(this)) {
			Bitmap bmp = ThemeResources.loadChineseBitmap(ThemeResources.keyboardNames[0], false, 0);
			keyboardPreviews.add(bmp);
			
			bmp = ThemeResources.loadChineseBitmap(ThemeResources.keyboardNames[0], false, 1);
			keyboardPreviews.add(bmp);
			
			bmp = ThemeResources.loadChineseBitmap(ThemeResources.keyboardNames[0], false, 2);
			keyboardPreviews.add(bmp);
		} else {
			Bitmap bmp = ThemeResources.loadChineseBitmap(ThemeResources.keyboardNames[0], true, 0);
			keyboardPreviews.add(bmp);
			
			bmp = ThemeResources.loadChineseBitmap(ThemeResources.keyboardNames[0], true, 1);
			keyboardPreviews.add(bmp);
			
			bmp = ThemeResources.loadChineseBitmap(ThemeResources.keyboardNames[0], true, 2);
			keyboardPreviews.add(bmp);
		}
	}
	
	/**
	 * Rebuilds items from keyboardPreviews, marking only position idx as selected, so an idx
	 * outside the list leaves nothing selected. An item past index 3 is still added, but with no
	 * title or image.
	 */
	final void populatePinyinItems(int idx) {
		items.clear();
		ThemeItem item;
		Bitmap bmp;
		for (int i = 0; i < keyboardPreviews.size(); i++) {
			item = new ThemeItem(this);
			if (idx == i)
				item.selected = true;
			else
				item.selected = false;
			switch (i) {
			case 0:
				item.title = getString(R.string.cn_input_mode_pinyin9);
				bmp = (Bitmap)keyboardPreviews.get(0);
				item.image = bmp;
				break;
			case 1:
				item.title = getString(R.string.cn_input_mode_pinyin26);
				bmp = (Bitmap)keyboardPreviews.get(1);
				item.image = bmp;
				break;
			case 2: 
				item.title = getString(R.string.cn_input_mode_handwriting);
				bmp = (Bitmap)keyboardPreviews.get(2);
				item.image = bmp;
				break;
			case 3:
				item.title = getString(R.string.cn_input_mode_stroke);
				bmp = (Bitmap)keyboardPreviews.get(3);
				item.image = bmp;
				break;
			default:
				break;
			}
			items.add(item);
		}
	}

	/**
	 * Works like populatePinyinItems but takes titles from the theme_array resource. With three
	 * previews loaded, that array must hold at least three entries.
	 */
	final void populateThemeItems(int idx) {
		items.clear();
		ThemeItem item;
		Bitmap bmp;
		String[] titles = getResources().getStringArray(R.array.theme_array);
		
		for (int i = 0; i < keyboardPreviews.size(); i++) {
			item = new ThemeItem(this);
			if (idx == i)
				item.selected = true;
			else
				item.selected = false;
			switch (i) {
			case 0:
				item.title = titles[0];
				bmp = (Bitmap)keyboardPreviews.get(0);
				item.image = bmp;
				break;
			case 1:
				item.title = titles[1];
				bmp = (Bitmap)keyboardPreviews.get(1);
				item.image = bmp;
				break;
			case 2: 
				item.title = titles[2];
				bmp = (Bitmap)keyboardPreviews.get(2);
				item.image = bmp;
				break;
			default:
				break;
			}
			items.add(item);
		}
	}
	
	/**
	 * Renders an inflated layout offscreen at three fifths of the screen width and half the
	 * keyboard height; with screenWidth 1080 the width is 1080*3/5 = 648. screenWidth must already
	 * be set, or the width is 0.
	 */
	final Bitmap createKeyboardPreview(Context context, int layoutResId) {
		ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(layoutResId, null);
		UiUtils.prepareViewTree(root);
		return UiUtils.drawToBitmap(root, (screenWidth * 3/5), LatinIME.getKeyboardHeight() / 2);
	}
	
	Runnable showThemeTask = new ShowThemeTask(this);
	
	Runnable scrollTask = new ScrollTask(this);
	
	Handler handler = new InputModeHandler(this);

	@Override
	public void onDestroy() {
		// The unregister is wrapped so that an exception, such as the one thrown for a receiver
		// that is not registered, cannot stop super.onDestroy from running.
		if (closeDialogReceiver != null) {
			try {
				unregisterReceiver(closeDialogReceiver);
			} catch (Exception e) {
			}

		}
		super.onDestroy();
	}
	

}
