package com.brinotro.chocolateime;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start on this machine, where Robolectric stands in for the phone. With no
 * argument it opens the launcher's screen; an argument names another activity of the app
 * (e.g. activity.LowVersionApiActivity), followed by its intent's extras as NAME=VALUE. It
 * saves a picture of the screen under target/ and prints the screen's visible text.
 *
 * "options" opens the launcher as the keyboard's user sees it once the keyboard is enabled and
 * selected: on its options tab. After the screen, "tap:ID", "longpress:ID" and "type:ID=TEXT" act
 * on the view with that id in the dialog showing, else on the screen (e.g.
 * tap:res_help_and_feedback_about), "wait" lets its delayed steps come; a screen this opens is
 * followed, and a dialog left showing is saved as a picture too.
 *
 * "keyboard TYPE KEY..." starts the keyboard instead: it binds LatinIME to an editor of the input
 * type (text, url, email, password, number, phone), taps the keys (a character, or one of
 * space enter del shift sym lang digits symbols9 back clear; "wait" lets a second pass), prints the
 * editor's text and saves a picture of the keyboard. "menu" holds the language key down: the
 * input-method menu is printed (Sogou is enabled on this phone). "qwerty" switches to the Chinese full
 * keyboard, "handwriting" to handwriting,
 * "write:X,Y,X,Y…" writes a stroke on its board through those points (pixels), "pick" taps the
 * first candidate, "tap:ID" taps the view with that id on the dialog or popup showing (the course), else on
 * the keyboard and its bar; a popup left showing (the board) is printed and saved as a picture too.
 *
 * mvn -q test-compile exec:exec@start [-Dstart=ARGUMENT]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

	/**
	 * Runs this class through JUnit so the test runner sets up Robolectric; the exit code is 0
	 * only when the run passes.
	 */
	public static void main(String[] args) {
		Result result = new JUnitCore().run(Start.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		// An empty property gives "", which splits to [""], so the launcher's screen opens.
		String arg = System.getProperty("start.args", "").trim();
		if (arg.startsWith("keyboard")) {
			// The keyboard mode returns here because startKeyboard starts and stops its own
			// server.
			startKeyboard(arg.split("\\s+"));
			return;
		}
		String[] words = arg.split("\\s+");
		arg = words[0];
		// this program's server, replaced on this machine (stubs/server)
		ReplacementServer server = ReplacementServer.start(new File("stubs/server/files"));
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("ime_server", server.address).putString("scene_server", server.address).commit();
		if (arg.equals("options")) {
			String ime = RuntimeEnvironment.getApplication().getPackageName() + "/" + LatinIME.class.getName();
			// The keyboard is both enabled and selected, which is what makes the launcher open on
			// its options tab.
			Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, ime);
			Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
			// the phone's messaging app, which takes shared text
			ComponentName sms = new ComponentName("com.android.mms", "com.android.mms.ui.ComposeMessageActivity");
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sms).nonLocalizedLabel = "信息";
			// The share filter (ACTION_SEND, text/plain, default category) lets a share from the
			// screen resolve to this messaging app.
			IntentFilter share = new IntentFilter(Intent.ACTION_SEND);
			share.addCategory(Intent.CATEGORY_DEFAULT);
			share.addDataType("text/plain");
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(sms, share);
			// The options mode then opens the launcher like the empty argument.
			arg = "";
		}
		// Threads alive before the screen starts are recorded, so finishThreads waits only for the
		// ones the app starts.
		Set<Thread> running = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		Intent intent;
		if (arg.isEmpty()) {
			intent = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		} else {
			// the screen's name, then the intent's extras as NAME=VALUE (a number is an int)
			intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.brinotro.chocolateime." + arg));
			// Extras must come before the first action word; each one needs an "=". For example
			// "count=3" is put as an int and "name=a" as a string.
			for (int i = 1; i < words.length && !isAction(words[i]); i++) {
				String[] extra = words[i].split("=", 2);
				if (extra[1].matches("-?\\d+")) {
					intent.putExtra(extra[0], Integer.parseInt(extra[1]));
				} else {
					intent.putExtra(extra[0], extra[1]);
				}
			}
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// the keyboard's service runs in the app's process, as on a phone where it is in use
		Robolectric.setupService(LatinIME.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		finishThreads(running);
		// Actions run in the order given; extras among the words are skipped here.
		for (int i = 1; i < words.length; i++) {
			if (!isAction(words[i])) {
				continue;
			}
			if (words[i].equals("wait")) {
				// the screen's delayed steps (a progress dialog's second) come
				ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
				finishThreads(running);
				continue;
			}
			String[] action = words[i].split(":", 2);
			// For "type:ID=TEXT", target[1] is the text; "tap" and "longpress" read only
			// target[0].
			String[] target = action[1].split("=", 2);
			// getIdentifier gives 0 for a name that is not an id of this package.
			int id = activity.getResources().getIdentifier(target[0], "id", activity.getPackageName());
			Dialog shown = ShadowDialog.getLatestDialog();
			// a view of the dialog showing, else of the screen
			View view = shown != null && shown.isShowing() && shown.findViewById(id) != null ? shown.findViewById(id) : activity.findViewById(id);
			if (action[0].equals("tap")) {
				view.performClick();
			} else if (action[0].equals("longpress")) {
				view.performLongClick();
			} else if (action[0].equals("type")) {
				((TextView) view).setText(target[1]);
			}
			finishThreads(running);
			// Only the first screen started by an action is followed; type changes too, so the
			// picture takes the new screen's name.
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
				activity = Robolectric.buildActivity(type, next).setup().get();
				finishThreads(running);
			}
		}
		View screen = activity.getWindow().getDecorView();
		System.out.println("== " + type.getSimpleName());
		printText(screen);
		save(screen, new File("target/screen-" + type.getSimpleName() + ".png"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog");
			printText(dialog.getWindow().getDecorView());
			save(dialog.getWindow().getDecorView(), new File("target/screen-dialog.png"));
		}
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		server.stop();
	}

	private static boolean isAction(String word) {
		// tap, longpress and type need a colon and at least one character after it; "wait" must
		// match exactly.
		return word.matches("(tap|longpress|type):.+|wait");
	}

	/** The app's worker threads (previews drawn, answers from the server) finish and post their results. */
	private static void finishThreads(Set<Thread> running) throws InterruptedException {
		// The first idle lets posted work start its threads. The joins, up to 30 s each, wait for
		// non-daemon threads. The last idle delivers what they posted.
		ShadowLooper.idleMainLooper();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!running.contains(thread) && !thread.isDaemon() && thread.isAlive()) {
				thread.join(30000);
			}
		}
		ShadowLooper.idleMainLooper();
	}

	private static final String[] KEY_NAMES = { "space", "enter", "del", "shift", "sym", "lang", "digits", "symbols9", "back", "clear" };
	/**
	 * This array is parallel to KEY_NAMES: the same index gives a name's code, e.g. "space" is 32
	 * and "enter" is 10.
	 */
	private static final int[] KEY_CODES = { 32, 10, -119, -1, -103, -998, -111, -117, -110, -3 };

	static void startKeyboard(String[] args) throws Exception {
		// this program's server, replaced on this machine (stubs/server)
		ReplacementServer server = ReplacementServer.start(new File("stubs/server/files"));
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("ime_server", server.address).putString("scene_server", server.address).commit();
		// the phone is on Wi-Fi, where the cloud is asked for candidates
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// another input method is enabled on the phone: Sogou
		shadowOf((InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
				Arrays.asList(new InputMethodInfo("com.sohu.inputmethod.sogou", "com.sohu.inputmethod.sogou.SogouIME", "搜狗输入法", null)));
		// args[1] is the editor's input type, "text" when missing; keys start at index 2.
		ImeHost host = new ImeHost(args.length > 1 ? args[1] : "text");
		for (int i = 2; i < args.length; i++) {
			if (args[i].equals("wait")) {
				// answers from the server come on other threads
				Thread.sleep(500);
				host.idle(1000);
				continue;
			}
			if (args[i].equals("menu")) {
				// the language key held down: the input-method menu
				host.ime.keyboardView.onLongPress(host.key(LatinIME.KEYCODE_LANGUAGE));
				host.idle(0);
				continue;
			}
			if (args[i].equals("qwerty")) {
				host.ime.switchToChinese(true);
				host.idle(0);
				continue;
			}
			if (args[i].equals("handwriting")) {
				host.ime.switchToHandwriting(true);
				host.idle(0);
				continue;
			}
			if (args[i].startsWith("write:")) {
				// Six characters skip "write:"; the numbers alternate x and y, so
				// "write:10,20,30,40" writes through (10,20) and (30,40).
				String[] xy = args[i].substring(6).split(",");
				float[] points = new float[xy.length];
				for (int k = 0; k < xy.length; k++) {
					points[k] = Float.parseFloat(xy[k]);
				}
				host.write(points);
				continue;
			}
			if (args[i].equals("pick")) {
				View strip = host.ime.candidateView;
				// A single up event near the strip's left edge, at half its height, falls on the
				// first candidate.
				strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, strip.getHeight() / 2f, 0));
				host.idle(0);
				continue;
			}
			if (args[i].startsWith("tap:")) {
				// a view of the dialog or popup showing (the course), else of the keyboard and its bar
				int id = host.ime.getResources().getIdentifier(args[i].substring(4), "id", host.ime.getPackageName());
				Dialog dialog = ShadowDialog.getLatestDialog();
				PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
				// The input method's own window is a dialog too, so it is excluded. The lookup
				// order is dialog, then popup, then the keyboard.
				View view = dialog != null && dialog.isShowing() && dialog != host.ime.getWindow() && dialog.findViewById(id) != null
						? dialog.findViewById(id) : popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null
						? popup.getContentView().findViewById(id) : host.ime.inputView.findViewById(id);
				// A down then an up at (1,1) inside the view makes a tap for views that act on
				// touch rather than click.
				view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
				view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
				host.idle(0);
				continue;
			}
			// Any other word sends its first code point, so "ab" sends only 'a'. A key name
			// overrides that, so "space" is 32, not 's'.
			int code = args[i].codePointAt(0);
			for (int k = 0; k < KEY_NAMES.length; k++) {
				if (KEY_NAMES[k].equals(args[i])) {
					code = KEY_CODES[k];
				}
			}
			host.press(code);
		}
		System.out.println("editor: " + host.text());
		// a screen the keyboard started (the settings, the installer)
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (started != null) {
			System.out.println("started: " + started);
		}
		File file = new File("target/keyboard.png");
		host.savePicture(file);
		System.out.println("(picture: " + file + ")");
		// a dialog left showing over the keyboard (the keyboard's own window is one too)
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing() && dialog != host.ime.getWindow()) {
			System.out.println("== dialog");
			printText(dialog.getWindow().getDecorView());
		}
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (popup != null && popup.isShowing()) {
			View content = popup.getContentView();
			// The popup's content is laid out at the screen's width, and at the popup's height
			// when that is positive, else unconstrained. It must be laid out before save, since a
			// bitmap cannot be 0 pixels wide.
			content.measure(View.MeasureSpec.makeMeasureSpec(host.ime.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
					popup.getHeight() > 0 ? View.MeasureSpec.makeMeasureSpec(popup.getHeight(), View.MeasureSpec.EXACTLY)
							: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
			printText(content);
			save(content, new File("target/keyboard-popup.png"));
		}
		server.stop();
	}

	static void printText(View view) {
		// Hidden views and all their children are skipped; the text prints depth first, in child
		// order.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printText(group.getChildAt(i));
			}
		}
	}

	static void save(View view, File file) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("(picture: " + file + ")");
	}
}
