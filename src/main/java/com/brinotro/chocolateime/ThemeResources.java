/*
 * Provides one lazily created instance that preloads keyboard resources and renders or loads
 * keyboard preview images. startPreload loads resources on the calling thread, records the
 * screen's short and long sides and the tablet flag, then runs PreloadTask on a new thread.
 * renderLayoutToBitmap reads shortSide, which stays 0 until startPreload runs. The static helpers
 * build and decode PNG paths under CandidateViewTopContainer.picDirectory.
 */
package com.brinotro.chocolateime;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.device.UiUtils;

import java.io.File;

/**
 * 主题相关工具类
 */
public class ThemeResources {
	public static ThemeResources instance;

	public static final String[] layoutNames = {"26key", "email", "url", "9key"};

	public static final String[] keyboardNames = {"9key", "26key", "stroke", "hw", "sogou", "baidu", "xunfei"};

	static final int[] themeStyles = { R.style.def_theme, R.style.sogou_theme,
			R.style.google_theme };

	private Runnable preloadTask = new PreloadTask(this);

	private int shortSide;
	private int longSide;
	private boolean isTablet;

	static final int[] keyboardLayouts = {
			R.layout.keyboard_chinese_9,
			R.layout.keyboard_chinese_26,
			R.layout.keyboard_stroke_9,
			R.layout.keyboard_hand_writing };

	public static ThemeResources getInstance() {
		if (instance == null) {
			instance = new ThemeResources();
		}

		return instance;
	}

	private ThemeResources() {
		super();
	}

	public void startPreload() {
		LatinIME.preloadResources(ChocolateIME.appContext);
		if (FeatureFlags.preloadCheckEnabled) {
			LatinIME.preloadOptionalResources(ChocolateIME.appContext);
		}
		shortSide = Math.min(ChocolateIME.screenWidth, ChocolateIME.screenHeight);
		longSide = Math.max(ChocolateIME.screenWidth, ChocolateIME.screenHeight);
		isTablet = UiUtils.isTablet(ChocolateIME.appContext);

		// The sizes are stored before start, so the task's thread sees them.
		new Thread(preloadTask).start();
	}

	public void reload() {
		// Theme index -1 is stored before preloading runs again.
		PrefUtils.setThemeIndex(-1);
		startPreload();
	}

	final Bitmap renderLayoutToBitmap(Context context, int layoutId) {
		ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
		UiUtils.prepareViewTree(view);
		// Width is three fifths of the short side and height is half the keyboard height: a
		// 1080-pixel short side and an 800-pixel keyboard give 648 by 400.
		return UiUtils.drawToBitmap(view, shortSide * 3 / 5, LatinIME.getKeyboardHeight() / 2);
	}

	/**
	 * With type "zh", prefix "26key", portrait and suffix "0", the result is
	 * picDirectory/zh_26key_port_0.png.
	 */
	public static String buildImagePath(String type, String prefix, boolean portrait, String suffix) {
		return new StringBuffer().append(
				CandidateViewTopContainer.picDirectory + File.separator)
				.append(type).append("_").append(prefix).append("_")
				.append(portrait ? "port" : "land")
				.append("_").append(suffix).append(".png").toString();
	}

	/**
	 * 读入某个布局的预生成图片
	 * @param prefix
	 * @param portrait
	 * @param theme
	 * @return
	 */
	public static Bitmap loadChineseBitmap(String prefix, boolean portrait, int theme) {
		return loadBitmap("zh", prefix, portrait, theme);
	}

	/**
	 * 读入某个布局的预生成图片
	 * @param type
	 * @param prefix
	 * @param portrait
	 * @param theme
	 * @return
	 */
	public static Bitmap loadBitmap(String type,
			String prefix, boolean portrait, int theme) {
		// The theme number becomes the path suffix; decodeFile returns null when the file is
		// missing or cannot be decoded.
		return BitmapFactory.decodeFile(buildImagePath(type, prefix, portrait, theme
				+ ""));
	}
}
