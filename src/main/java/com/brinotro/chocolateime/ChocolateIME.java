package com.brinotro.chocolateime;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.scene.SceneWordDownloader;
import com.brinotro.chocolateime.theme.ThemeHelper;

import java.io.File;
import java.util.Locale;

/**
 * The application: holds the process-wide context, inflater and theme helper, and knows the
 * running input method service.
 */
public class ChocolateIME extends Application {

	/** The oldest Android version the keyboard runs on (2.2). */
	private static final int MIN_API_LEVEL = Build.VERSION_CODES.FROYO;

	public static Context appContext;
	public static ChocolateIME instance;
	public static LayoutInflater layoutInflater;
	/** The display's size in pixels. */
	public static int screenWidth, screenHeight;
	/** The hot-word list the keyboard downloads into the app's files. */
	public static String hotWordsPath;

	public ThemeHelper themeHelper;

	/** Set by LatinIME while the service runs. */
	LatinIME latinIME;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else: CacheManager and other classes read appContext statically.
		instance = this;
		appContext = this;
		layoutInflater = LayoutInflater.from(this);
		// Set only here, so they keep the size the display had when the process started.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		hotWordsPath = getFilesDir() + File.separator + "update_words.bin";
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
	public static void showToast(String text) {
		Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(int resId) {
		showToast(appContext.getString(resId));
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
			// The setting is ids separated by ':', each maybe followed by ';' and subtype ids;
			// only the part before the first ';' is compared.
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
		// null when no input method is chosen, which isOwnId treats as false.
		return isOwnId(Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
	}

	/** Whether an input method id ("package/class") names this keyboard. */
	private static boolean isOwnId(String id) {
		ComponentName component = id == null ? null : ComponentName.unflattenFromString(id);
		// Only the package is compared, so any input method class in this package counts.
		return component != null && component.getPackageName().equals(appContext.getPackageName());
	}

	// ---- updates and hot words

	/** Sends the action to the app's receivers. */
	public static void broadcastAction(String action) {
		appContext.sendBroadcast(new Intent(action));
	}

	/** The installed version's name, e.g. "1.0". */
	public static String getInstalledVersion() {
		return UiUtils.getVersionName();
	}

	/** The version a downloaded package is named for: ".../2.0.apk" (or "..._2.0.apk") gives "2.0". */
	public static String getVersionFromPath(String apkPath) {
		String name = new File(apkPath).getName();
		// Without a '_', lastIndexOf gives -1, and +1 keeps the whole name.
		name = name.substring(name.lastIndexOf('_') + 1);
		return name.endsWith(".apk") ? name.substring(0, name.length() - 4) : name;
	}

	/** A size in bytes for people: "850KB", "3.2MB". */
	public static String formatSize(String bytes) {
		long size;
		try {
			size = Long.parseLong(bytes);
		} catch (NumberFormatException e) {
			// A size that does not parse counts as 0 and shows as "0KB".
			size = 0;
		}
		if (size < 1024 * 1024) {
			// Rounds up: 1 byte gives 1KB, and 1025 bytes give 2KB.
			return (size + 1023) / 1024 + "KB";
		}
		// Locale.US keeps a dot as the decimal point whatever the phone's language; 3355443 bytes
		// give "3.2MB".
		return String.format(Locale.US, "%.1fMB", size / (1024f * 1024f));
	}

	/** Whether the second hot-word list ("hotword_be") is fetched instead of the first ("hotword"). */
	public static boolean isHotwordBeEnabled() {
		return FeatureFlags.hotwordBeEnabled;
	}
}
