/*
 * Popup with an arrow above a grid of keyboard layouts, from which the user picks a Chinese or
 * English keyboard. The Chinese and English KeyboardItem lists are built on first request and
 * cached; KeyboardTypeAdapter shows the one chineseMode selects, and setMode switches between
 * them. Night mode and the keyboard_theme preference are kept in static fields, so setMode can
 * detect a change and push the new theme into every cached item. prepare reloads the arrow and
 * background drawables and sizes the window, and the show methods place the arrow under the anchor
 * view's center. getKeyboardStates reports the IME's current keyboard to
 * KeyboardTypeClickListener.
 */
package com.brinotro.chocolateime.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.ThemeResources;
import com.brinotro.chocolateime.model.KeyboardItem;
import com.brinotro.chocolateime.theme.KeyboardSettings;
import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.device.UiUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 输入法选择角标
 */
public class TopPopupWindow extends BasePopupWindow {
	
	/**
	 * These stay null until the first getter call, and are then reused for the life of this
	 * window.
	 */
	private List chineseKeyboards = null;
	private List englishKeyboards = null;
	private boolean chineseMode;
	private Drawable topDrawable;
	private Drawable containerDrawable;
	/**
	 * Package-visible because the adapter and click listener reach the context and the IME through
	 * these fields.
	 */
	Context          context;
	LatinIME		 ime;
	private KeyboardTypeAdapter keyboardAdapter;
	private ImageView	 topImage;

	/**
	 * The static fields are shared by all instances, and each constructor resets them to the
	 * current values.
	 */
	private static boolean isDarkTheme = true;
	private static int keyboardTheme = -1;
	
	private View contentView;
	private LinearLayout containerLayout;
	private GridView gridView;
	private int popupWidth;
	private int arrowMargin;
	
	public TopPopupWindow(Context ctx,LatinIME aIme, boolean aMode, int aWidth, int aArrowMargin) {
		super(ctx);
		context = ctx;
		ime = aIme;
		isDarkTheme = UiUtils.isNightMode();
		keyboardTheme = PrefUtils.getPreferences().getInt("keyboard_theme", 0);
		
		contentView = LayoutInflater.from(ctx).inflate(R.layout.top_popup_view, null);
		topImage = (ImageView) contentView.findViewById(R.id.popup_top);
		containerLayout = (LinearLayout) contentView.findViewById(R.id.popup_container);
		gridView = (GridView) contentView.findViewById(R.id.popup_grid_view);
		// The adapter loads its list through getChineseKeyboards or getEnglishKeyboards, which
		// need context. So context must be assigned before this line.
		keyboardAdapter = new KeyboardTypeAdapter(this, aMode);
		gridView.setAdapter(keyboardAdapter);
		
		topDrawable = ctx.getResources().getDrawable(KeyboardSettings.popupArrowDrawable);
		containerDrawable = ctx.getResources().getDrawable(KeyboardSettings.popupBackground);
		setContentView(contentView);
		this.popupWidth = aWidth;
		this.arrowMargin = aArrowMargin;
		chineseMode = aMode;
	}
	
	
	@Override
	public void prepare() {
		// ARROW
		topDrawable = context.getResources().getDrawable(KeyboardSettings.popupArrowDrawable);
		UiUtils.setupDrawable(topDrawable);
		topImage.setColorFilter(UiUtils.getSkinFilter());
		topImage.setImageDrawable(topDrawable);
		// BACKGROUND
		containerDrawable = context.getResources().getDrawable(KeyboardSettings.popupBackground);
		UiUtils.setupDrawable(containerDrawable);
		containerLayout.setBackgroundDrawable(containerDrawable);
		// SIZE
		Rect padding = new Rect();
		containerDrawable.getPadding(padding);
		// Height is arrowMargin plus the background's top and bottom padding plus the arrow
		// height. For example, 200 + 10 + 10 + 20 gives 240.
		setHeight(arrowMargin + padding.top + padding.bottom + topDrawable.getIntrinsicHeight());
		setWidth(popupWidth);
	}
	
	protected void positionArrow(View parent,int deltaX) {
		int parentWindowPos[] = new int[2];
		parent.getLocationInWindow(parentWindowPos);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Centers the arrow under the anchor, shifted left by deltaX. For example, an anchor at x
		// 300 and 100 wide, with a 40-pixel arrow and deltaX 0, gives a margin of 300 + 50 - 20 =
		// 330.
		lp.leftMargin = (parentWindowPos[0] + parent.getMeasuredWidth() / 2)
				- topDrawable.getIntrinsicWidth() / 2 - deltaX;
		topImage.setLayoutParams(lp);
	}
	
	protected void positionArrow(View parent) {
		positionArrow(parent,0);
	}
	
	@Override
	public void setMode(boolean aMode) {
		checkThemeChange();
	    // The theme check runs on every call, but the list is reloaded only when the language mode
	    // actually changes.
	    if (chineseMode != aMode) {
	    	chineseMode = aMode;
	    	keyboardAdapter.reloadItems(aMode);
	    }
	}
	
	private void checkThemeChange() {
		boolean isDark = UiUtils.isNightMode();
		int theme = PrefUtils.getPreferences().getInt("keyboard_theme", 0);
		// The new values are stored before the early return, so the next call compares against the
		// latest theme.
		boolean changed = isDark != isDarkTheme || theme != keyboardTheme;
		isDarkTheme = isDark;
		keyboardTheme = theme;
		if (!changed) {
			return;
		}
		// Only lists already built are updated; a list built later reads the current theme when it
		// is created.
		List keyboards = englishKeyboards;
		if (keyboards != null) {
			for (Iterator it = keyboards.iterator(); it.hasNext();) {
				KeyboardItem item = (KeyboardItem) it.next();
				item.updateTheme(isDark, theme);
			}
		}
		keyboards = chineseKeyboards;
		if (keyboards != null) {
			for (Iterator it = keyboards.iterator(); it.hasNext();) {
				KeyboardItem item = (KeyboardItem) it.next();
				item.updateTheme(isDark, theme);
			}
		}
	}
	
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		positionArrow(parent);
		super.showAtLocation(parent, gravity, x, y);
	}
	
	@Override
	public void showWithOffset(View parent, int gravity, int x, int y, int deltaX) {
		positionArrow(parent, deltaX);
		// Calls the superclass showAtLocation directly, so the arrow is positioned once, with
		// deltaX, and not reset to zero by the override above.
		super.showAtLocation(parent, gravity, x, y);
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		// After the window closes, the IME is told that the popup is no longer shown.
		ime.updatePopupState(false, false);
	}
	
	public List getChineseKeyboards() {
		if (chineseKeyboards == null) {
			chineseKeyboards = createChineseKeyboards(context);
		}
		return chineseKeyboards;
	}
	
	public List getEnglishKeyboards() {
		if (englishKeyboards == null) {
			englishKeyboards = createEnglishKeyboards(context);
		}
		return englishKeyboards;
	}
	
	public static List createChineseKeyboards(Context ctx) {
		// The order of entries sets the grid order. Icon id 0 means the adapter shows no type
		// icon.
		List keyboardItems = new ArrayList();
		Resources res = ctx.getResources();
		boolean isDark = UiUtils.isNightMode();
		int theme = PreferenceManager.getDefaultSharedPreferences(ctx).getInt("keyboard_theme", 0);
		keyboardItems.add(new KeyboardItem(
				R.layout.keyboard_chinese_9, res.getString(R.string.keyboard_type), "zh",ThemeResources.keyboardNames[0],isDark,theme,0));
		keyboardItems.add(new KeyboardItem(
				R.layout.keyboard_chinese_26, res.getString(R.string.keyboard_type_26), "zh",ThemeResources.keyboardNames[1],isDark,theme,0));
		keyboardItems.add(new KeyboardItem(
				R.layout.keyboard_hand_writing, res.getString(R.string.write_type), "zh",ThemeResources.keyboardNames[3],isDark,theme,0));
		keyboardItems.add(new KeyboardItem(
				R.layout.keyboard_stroke_9, res.getString(R.string.stroke_type), "zh", ThemeResources.keyboardNames[2],isDark,theme, 0));
		return keyboardItems;
	}
	
	public static List createEnglishKeyboards(Context ctx) {
		List keyboardItems = new ArrayList();
		Resources res = ctx.getResources();
		boolean isDark = UiUtils.isNightMode();
		int theme = PreferenceManager.getDefaultSharedPreferences(ctx).getInt("keyboard_theme", 0);
		// Only the email and URL entries carry type icons.
		keyboardItems.add(new KeyboardItem(R.layout.keyboard_english_26, res.getString(R.string.english_type), "en",ThemeResources.layoutNames[0],isDark,theme,0));
		keyboardItems.add(new KeyboardItem(R.layout.keyboard_english_9,  res.getString(R.string.english_type), "en",ThemeResources.layoutNames[3],isDark,theme,0));
		keyboardItems.add(new KeyboardItem(R.layout.keyboard_email_26,  res.getString(R.string.email_type),   "en",ThemeResources.layoutNames[1],isDark,theme,R.drawable.ic_email));
		keyboardItems.add(new KeyboardItem(R.layout.keyboard_url_26,    res.getString(R.string.url_type),      "en",ThemeResources.layoutNames[2],isDark,theme,R.drawable.ic_url));
		return keyboardItems;
	}


	@Override
	public void refresh() {
		// Guarded so refresh is harmless if it is called before the adapter exists.
		if (keyboardAdapter != null) {
			keyboardAdapter.notifyDataSetChanged();
		}
	}//end of func refresh()


	public ArrayList getKeyboardStates(){
		ArrayList states = new ArrayList();
		// When the IME reports no input locale, the application's configured locale is used
		// instead.
		String locale = ime.getInputLocale();
		if (locale == null) {
			locale = ChocolateIME.appContext.getResources().getConfiguration().locale.toString();
		}
		// The flag is true for any locale other than exactly "en", so "en_US" also passes true.
		int keyboardMode = ime.getKeyboardMode(!locale.equals("en"));
		states.add(keyboardMode);
		// Only mode 1 gets a second entry, the keyboard_9keys_style preference, which defaults to
		// 0. For example, mode 1 with style 2 gives [1,2], and mode 7 gives [7].
		if(keyboardMode == 1){
			states.add(PrefUtils.getInt("keyboard_9keys_style", 0));
		}
		return states;
	}


	//end of class TopPopupWindow
}
