package com.brinotro.chocolateime;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.brinotro.chocolateime.scene.SceneWordDownloader;
import com.brinotro.chocolateime.theme.ThemeHelper;

/**
 * The application: holds the process-wide context, inflater and theme helper, and knows the
 * running input method service.
 */
public class ChocolateIME extends Application {

	/** The oldest Android version the keyboard runs on (2.2). */
	private static final int MIN_API_LEVEL = Build.VERSION_CODES.FROYO;

	public static Context appContext;
	public static Context context;
	public static ChocolateIME instance;
	public static LayoutInflater inflater;
	public static LayoutInflater layoutInflater;
	/** The display's size in pixels. */
	public static int screenWidth, screenHeight;

	public ThemeHelper themeHelper;

	/** Set by LatinIME while the service runs. */
	LatinIME latinIME;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = this;
		context = this;
		inflater = LayoutInflater.from(this);
		layoutInflater = inflater;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		themeHelper = new ThemeHelper(this);
		themeHelper.applyTheme();
		SceneWordDownloader.getInstance().init();
	}

	/** The app's font for labels and buttons: bold when asked. */
	public Typeface getTypeface(boolean bold) {
		return bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
	}

	public Typeface getDefaultTypeface() {
		return Typeface.DEFAULT;
	}

	/** A short toast with the text. */
	public static void showToastMessage(String text) {
		Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(String text) {
		showToastMessage(text);
	}

	public static void showToast(int resId) {
		showToastMessage(appContext.getString(resId));
	}

	private WordStore wordStore;

	/** The scene words of the places. */
	public WordStore getWordStore() {
		if (wordStore == null) {
			wordStore = new WordStore(this);
		}
		return wordStore;
	}

	public LatinIME getLatinIME() {
		return latinIME;
	}

	public boolean isApiLevelSupported() {
		return Build.VERSION.SDK_INT >= MIN_API_LEVEL;
	}

	/** Whether the keyboard is in the system's list of enabled input methods. */
	public static boolean isImeEnabled() {
		String ids = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
		if (ids != null) {
			for (String id : ids.split(":")) {
				if (isOwnId(id.split(";")[0])) {
					return true;
				}
			}
		}
		return false;
	}

	/** Whether the keyboard is the system's current input method. */
	public static boolean isImeSelected() {
		return isOwnId(Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
	}

	/** Whether an input method id ("package/class") names this keyboard. */
	private static boolean isOwnId(String id) {
		ComponentName component = id == null ? null : ComponentName.unflattenFromString(id);
		return component != null && component.getPackageName().equals(appContext.getPackageName());
	}
}
