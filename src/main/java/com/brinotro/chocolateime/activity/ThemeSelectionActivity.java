package com.brinotro.chocolateime.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.ThemeResources;
import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.util.PrefUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The skin screen: each theme with a picture of the keyboard in it. The one chosen is saved
 * ("keyboard_theme"); the settings screens and the keyboard take it.
 */
public class ThemeSelectionActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Indexed by theme number, in the order of theme_array. A new theme needs a style here too.
	 */
	private static final int[] themeStyles = { R.style.def_theme, R.style.sogou_theme, R.style.google_theme };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme_selection);
		initTitleBar();
		// One preview per name, so names and pictures line up by position.
		ArrayList names = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.theme_array)));
		ArrayList bitmaps = new ArrayList();
		for (int i = 0; i < names.size(); i++) {
			bitmaps.add(loadPreview(i));
		}
		ListView listView = (ListView) findViewById(R.id.list_theme_selection);
		// The saved theme (0 when none is saved) is the one marked as chosen.
		listView.setAdapter(new ThemeSelectionAdapter(this, this, names, bitmaps, PrefUtils.getInt("keyboard_theme", 0)));
		listView.setOnItemClickListener(this);
	}

	/** The Chinese 9-key keyboard in the theme: its cached picture, else one drawn now. */
	private Bitmap loadPreview(int theme) {
		// A picture for the current orientation, or null when none is cached.
		Bitmap bitmap = ThemeResources.loadChineseBitmap(ThemeResources.keyboardNames[0], !UiUtils.isLandscape(this), theme);
		if (bitmap == null) {
			View view = LayoutInflater.from(new ContextThemeWrapper(this, themeStyles[theme])).inflate(R.layout.keyboard_chinese_9, null);
			UiUtils.prepareViewTree(view);
			int[] size = UiUtils.getScreenSize(this);
			// Width is 3/5 of the shorter screen side (1080 x 1920 gives 648); height is half the
			// keyboard's.
			bitmap = UiUtils.drawToBitmap(view, Math.min(size[0], size[1]) * 3 / 5, LatinIME.getKeyboardHeight() / 2);
		}
		return bitmap;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The list position is the theme number, matching themeStyles and the previews.
		PrefUtils.putInt("keyboard_theme", position);
		((ChocolateIME) getApplication()).themeHelper.applyTheme();
		// Broadcast so the receivers of this action take the new skin.
		sendBroadcast(new Intent("android.intent.action.SKIN_THEME_SELECTION_CHANGED"));
		// The screen is made again in the new style.
		recreate();
	}
}
