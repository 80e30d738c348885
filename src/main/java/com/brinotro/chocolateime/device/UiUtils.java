package com.brinotro.chocolateime.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.activity.KeyboardSettings;

/**
 * Static helpers for views, drawables and toasts.
 */
public class UiUtils {

	/**
	 * How bright the keyboard is drawn in night mode, in percent: the geek-mode darkening (20 bright
	 * to 100 dark, 60 by default) turned round, so 100 to 20.
	 */
	private static int nightBrightness() {
		// For example, the default darkness 60 gives brightness 60, and darkness 20 gives 100.
		return 120 - KeyboardSettings.getNightModeDarkness();
	}

	/** A drawable that shows the pressed or selected picture in those states, else the normal one. */
	public static Drawable createStateDrawable(Context context, int normal, int pressed, int selected) {
		StateListDrawable drawable = new StateListDrawable();
		// States are matched in the order added, so pressed wins over selected. The empty state
		// set matches anything and must stay last.
		drawable.addState(new int[] { android.R.attr.state_pressed }, context.getResources().getDrawable(pressed));
		drawable.addState(new int[] { android.R.attr.state_selected }, context.getResources().getDrawable(selected));
		drawable.addState(new int[0], context.getResources().getDrawable(normal));
		return drawable;
	}

	/** The simple names of the app's screens that show. */
	private static final Set<String> showingActivities = new HashSet<String>();

	/** Kept by the screens as they show and hide. */
	public static void setActivityShowing(String simpleName, boolean showing) {
		// This is a set, so a name shown twice is removed by a single hide.
		if (showing) {
			showingActivities.add(simpleName);
		} else {
			showingActivities.remove(simpleName);
		}
	}

	public static boolean isActivityShowing(String simpleName) {
		return showingActivities.contains(simpleName);
	}

	/** The toast made last. */
	public static Toast activeToast;

	public static Toast makeToast(Context context, String text, int duration) {
		activeToast = Toast.makeText(context, text, duration);
		return activeToast;
	}

	/** The display's width and height in pixels. */
	public static int[] getScreenSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	public static long getMaxMemory() {
		return Runtime.getRuntime().maxMemory();
	}

	public static long getUsedMemory() {
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	}

	public static int dpToPx(Context context, float dp) {
		// The result is cut toward zero: 1.5 dp at density 1.5 is 2.25, so 2 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	public static int dpToPx(float dp) {
		return dpToPx(ChocolateIME.appContext, dp);
	}

	/** A text size in sp, as the pixels of this display. */
	public static float scaleTextSize(float sp) {
		return sp;
	}

	public static boolean isLandscape(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static Bitmap decodeBitmap(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	public static boolean isTablet(Context context) {
		// Large and extra-large screen sizes both count as tablets.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/** The installed app's version name, e.g. "1.0"; empty when unknown. */
	public static String getVersionName() {
		try {
			String name = ChocolateIME.appContext.getPackageManager().getPackageInfo(ChocolateIME.appContext.getPackageName(), 0).versionName;
			// versionName is null when the manifest gives none, so null is turned into an empty
			// string.
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static boolean isPackageInstalled(String packageName) {
		try {
			ChocolateIME.appContext.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static float measureText(Paint paint, String text) {
		return paint.measureText(text);
	}

	/** The measured width and height of a view that is not laid out yet. */
	public static int[] measureView(View view) {
		// UNSPECIFIED lets the view take the size it wants, with no parent limit.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return new int[] { view.getMeasuredWidth(), view.getMeasuredHeight() };
	}

	/** Measures and lays out a view tree that is shown nowhere, at its own size. */
	public static void prepareViewTree(View view) {
		int[] size = measureView(view);
		view.layout(0, 0, size[0], size[1]);
	}

	/** A picture of the view, laid out at the given size. */
	public static Bitmap drawToBitmap(View view, int width, int height) {
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
		// A bitmap cannot be 0 pixels wide or high, so each side is at least 1.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Saves the picture as a PNG file, making its folder; a failure leaves no file. */
	public static void saveBitmap(Bitmap bitmap, String path) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			// Quality 100 makes no difference for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			file.delete();
		}
	}

	/** Whether the system shows its night (dark) mode, in which the keyboard is drawn darker. */
	public static boolean isNightMode() {
		return (ChocolateIME.appContext.getResources().getConfiguration().uiMode
				& Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
	}

	/** The colour as the keyboard draws it: darkened in night mode. */
	public static int setupColor(int color) {
		if (!isNightMode()) {
			return color;
		}
		int brightness = nightBrightness();
		// Each colour channel is scaled by the brightness and alpha is kept. At 60 percent, red
		// 200 becomes 120.
		return Color.argb(Color.alpha(color), Color.red(color) * brightness / 100,
				Color.green(color) * brightness / 100, Color.blue(color) * brightness / 100);
	}

	/** Lets the paint draw darker in night mode. */
	public static void setupPaint(Paint paint) {
		// A null filter in day mode clears any filter left from night mode.
		paint.setColorFilter(isNightMode() ? nightFilter() : null);
	}

	/** Lets the drawable draw darker in night mode. */
	public static void setupDrawable(Drawable drawable) {
		drawable.setColorFilter(isNightMode() ? nightFilter() : null);
	}

	private static LightingColorFilter nightFilter() {
		// Multiplies by white darkened to the night brightness and adds nothing. At 60 percent,
		// each channel is scaled by 153/255.
		return new LightingColorFilter(setupColor(Color.WHITE), 0);
	}

	/** The night filter, or null in day mode. */
	public static ColorFilter getSkinFilter() {
		return isNightMode() ? nightFilter() : null;
	}

	/** Lets the drawable draw darker in night mode, and gives it back. */
	public static Drawable applyTheme(Drawable drawable) {
		setupDrawable(drawable);
		return drawable;
	}

	/** Applies the filter to the backgrounds, pictures and texts of a view tree. */
	public static void applyThemeToViews(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child.getBackground() != null) {
				setupDrawable(child.getBackground());
			}
			// Text views take the filter on their text paint and image views on their picture.
			// Only other view groups are descended into.
			if (child instanceof TextView) {
				setupPaint(((TextView) child).getPaint());
			} else if (child instanceof ImageView) {
				((ImageView) child).setColorFilter(getSkinFilter());
			} else if (child instanceof ViewGroup) {
				applyThemeToViews((ViewGroup) child);
			}
		}
	}

	/**
	 * After the settings were restored: the keyboard's receiver brings it back to its first state
	 * (0: nothing composed, the first language).
	 */
	public static void updateMode(int state) {
		ChocolateIME.appContext.sendBroadcast(new Intent("android.intent.action.RESET_DEFAULT_INPUT_METHOD"));
	}
}
