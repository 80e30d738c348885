package com.brinotro.chocolateime;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.android.internal.infra.AndroidFuture;
import com.android.internal.inputmethod.IInputMethodPrivilegedOperations;
import com.android.internal.inputmethod.InputMethodPrivilegedOperations;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

/**
 * What Android does for the keyboard, done here: it creates the service, binds it to an editor
 * of a given input type, shows its input view and presses its keys with touches.
 */
public class ImeHost {

	public final EditText editor;
	public final LatinIME ime;

	/** @param type text, url, email, password, number or phone */
	public ImeHost(String type) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		editor = new EditText(activity);
		editor.setInputType(inputType(type));
		activity.setContentView(editor);
		editor.requestFocus();
		ime = Robolectric.setupService(LatinIME.class);
		EditorInfo info = new EditorInfo();
		InputConnection connection = editor.onCreateInputConnection(info);
		InputMethodService.InputMethodImpl impl = (InputMethodService.InputMethodImpl) ime.onCreateInputMethodInterface();
		// attachToken's window-context part needs the system's display areas; the token itself:
		Binder token = new Binder();
		ReflectionHelpers.setField(InputMethodService.class, ime, "mToken", token);
		ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ReflectionHelpers.ClassParameter.from(IBinder.class, token));
		// the system's side of the keyboard's calls: another input method it switches to becomes the default
		ReflectionHelpers.<InputMethodPrivilegedOperations>getField(ime, "mPrivOps").set(new IInputMethodPrivilegedOperations.Default() {
			@Override
			public void setInputMethod(String id, AndroidFuture future) {
				Settings.Secure.putString(ime.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
				future.complete(null);
			}
		});
		impl.bindInput(new InputBinding(connection, new Binder(), 0, 0));
		impl.startInput(connection, info);
		ime.showWindow(true);
		ShadowLooper.idleMainLooper();
		layout();
	}

	static int inputType(String type) {
		switch (type) {
		case "url":
			return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
		case "email":
			return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
		case "password":
			return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
		case "number":
			return InputType.TYPE_CLASS_NUMBER;
		case "phone":
			return InputType.TYPE_CLASS_PHONE;
		default:
			return InputType.TYPE_CLASS_TEXT;
		}
	}

	/** Lays the input view out at the screen's width, as the input method window would. */
	public View layout() {
		View view = ime.inputView;
		int width = ime.getResources().getDisplayMetrics().widthPixels;
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		return view;
	}

	public Keyboard keyboard() {
		return ime.keyboardView.getKeyboard();
	}

	/** The key with this code on the keyboard shown, or null. */
	public Keyboard.Key key(int code) {
		for (Keyboard.Key key : keyboard().getKeys()) {
			if (key.codes[0] == code) {
				return key;
			}
		}
		return null;
	}

	/** Taps the key with this code where it is drawn. */
	public void press(int code) {
		Keyboard.Key key = key(code);
		if (key == null) {
			throw new IllegalArgumentException("no key " + code + " on this keyboard");
		}
		LatinKeyboardView view = ime.keyboardView;
		float x = view.getPaddingLeft() + key.x + key.width / 2f;
		float y = view.getPaddingTop() + key.y + key.height / 2f;
		long now = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Writes a stroke on the handwriting board through the points given (x, y, x, y …, in
	 * pixels): the pen goes down on the first, moves through the others and is lifted on the last.
	 */
	public void write(float... points) {
		long now = SystemClock.uptimeMillis();
		int last = points.length - 2;
		ime.handwritingPopup.dispatchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
		for (int i = 2; i < last; i += 2) {
			ime.handwritingPopup.dispatchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, points[i], points[i + 1], 0));
		}
		ime.handwritingPopup.dispatchEvent(MotionEvent.obtain(now, now + 10 * last + 10, MotionEvent.ACTION_UP, points[last], points[last + 1], 0));
		ShadowLooper.idleMainLooper();
	}

	/** Lets the given time pass on the main thread (timers, such as multitap's). */
	public void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	public String text() {
		return editor.getText().toString();
	}

	public void savePicture(File file) throws Exception {
		View view = layout();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
