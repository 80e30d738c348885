/*
 * Builds a themed dialog from R.layout.custom_dialog with an icon, a title, one message area and
 * up to two buttons. It colours drawables, text and dividers from resource ids and passes them
 * through UiUtils filters when not hosted by an Activity. Callers set the title, message and
 * buttons, optionally a window token, then call show. The token makes the window an attached
 * dialog of another window, such as an input method's view. Losing window focus dismisses the
 * dialog, and dismiss clears the token.
 */
package com.brinotro.chocolateime;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.theme.KeyboardSettings;

public class CustomDialog extends Dialog {

	private Drawable iconDrawable;
	private Drawable backgroundDrawable;
	private LinearLayout messageContainer;
	private LinearLayout buttonBar;
	private LinearLayout backgroundLayout;
	/**
	 * Set by setWindowToken and read only by show; null means the dialog opens as an ordinary
	 * window.
	 */
	private IBinder windowToken;
	/**
	 * Always the app context, used for strings and colours; the constructors take drawables from
	 * the passed context instead.
	 */
	private Context context;
	private ImageView iconView;
	private TextView titleView;
	/**
	 * When false, every drawable, paint and colour goes through UiUtils filters; when true, the
	 * constructors clear filters on the two drawables.
	 */
	private boolean hostIsActivity;
	
	/**
	 * Colour resource ids, resolved each time they are used, for the message text and for the
	 * buttons and title.
	 */
	private int messageColorRes;
	private int buttonColorRes;

    public CustomDialog(Context context, int theme) {
        // A non-Activity context is replaced by its application context before the Dialog is
        // built.
        super(context instanceof Activity ? context : context.getApplicationContext(), theme);
        // This is Dialog's int overload, not the overridden View one, so the whole layout is
        // inflated; initViews needs it in place to find its views.
        setContentView(R.layout.custom_dialog);
        this.context = ChocolateIME.appContext;
        initViews();
    	hostIsActivity = context instanceof Activity? true : false;
        iconDrawable = context.getResources().getDrawable(KeyboardSettings.dialogIconRes);
        backgroundDrawable = context.getResources().getDrawable(KeyboardSettings.dialogBackgroundRes);
        messageColorRes = KeyboardSettings.dialogMessageColorRes;
        buttonColorRes = KeyboardSettings.dialogButtonColorRes;
        
        if(!hostIsActivity){//非Activity时对图片应用颜色滤镜
            UiUtils.setupDrawable(backgroundDrawable);
            UiUtils.setupDrawable(iconDrawable);	
        }else{
        	backgroundDrawable.clearColorFilter();
        	iconDrawable.clearColorFilter();
        }
        iconView.setBackgroundDrawable(iconDrawable);
        backgroundLayout.setBackgroundDrawable(backgroundDrawable);
    }
    
    /**
     * Same steps as the first constructor, but the icon, background and colour resource ids come
     * from the caller instead of KeyboardSettings.
     */
    public CustomDialog(Context context, int theme,
    		int iconRes, int backgroundRes,
    		int messageColorRes, int buttonColorRes) {
    	
        super(context instanceof Activity ? context : context.getApplicationContext(), theme);
        setContentView(R.layout.custom_dialog);
        this.context = ChocolateIME.appContext;
        initViews();
    	hostIsActivity = context instanceof Activity? true : false;
        iconDrawable = context.getResources().getDrawable(iconRes);
        backgroundDrawable = context.getResources().getDrawable(backgroundRes);
        this.messageColorRes = messageColorRes;
        this.buttonColorRes = buttonColorRes;
        
        if(!hostIsActivity){//非Activity时对图片应用颜色滤镜
            UiUtils.setupDrawable(backgroundDrawable);
            UiUtils.setupDrawable(iconDrawable);	
        }else{
        	backgroundDrawable.clearColorFilter();
        	iconDrawable.clearColorFilter();
        }
        iconView.setBackgroundDrawable(iconDrawable);
        backgroundLayout.setBackgroundDrawable(backgroundDrawable);
        
    }
    
    public CustomDialog(Context context) {
        // Defaults to a translucent theme with no title bar.
        this(context, android.R.style.Theme_Translucent_NoTitleBar);
    }
    
    /**
     * Takes effect only if called before show; dismiss resets it to null.
     */
    public void setWindowToken(IBinder windowToken) {
        this.windowToken = windowToken;
    }
    
    /**
     * 绑定布局中的控件
     */
    protected void initViews(){
    	iconView 		= (ImageView) findViewById(R.id.dialog_icon);
    	titleView 		= (TextView) findViewById(R.id.dialog_title);
    	messageContainer= (LinearLayout) findViewById(R.id.dialog_container);
    	buttonBar		= (LinearLayout) findViewById(R.id.bt_toolbar);
    	backgroundLayout= (LinearLayout) findViewById(R.id.layout_background);    	
    }
    
    public void setContainerHidden(boolean hide) {
        if (hide) {
            messageContainer.setVisibility(View.GONE);
        } else {
            messageContainer.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * An id of 0 leaves the background null, which removes the icon image.
     */
    public void setIconResource(int res) {
        Drawable icon = null;
        if(res!=0) icon = context.getResources().getDrawable(res);
        if(!hostIsActivity) UiUtils.setupDrawable(icon);         
        iconView.setBackgroundDrawable(icon);
    }
        
    public void setTitleText(String text) {
        titleView.setText(text);
    }
    
    @Override
    public void setTitle(int titleId) {
    	// Overridden so the text goes into the layout's own title view rather than the window
    	// title.
    	titleView.setText(context.getString(titleId));
    }
    
    /**
     * Replaces the message area with a scrollable text view capped at the display height less
     * UiUtils.dpToPx of 200. If that returns 600 on a 1920-pixel display, the cap is 1320 pixels.
     * height is passed on to addContentView, where -100 keeps default layout parameters.
     */
    public void addMessageView(String m,int color,int height){
        WindowManager wm = (WindowManager) getContext().getSystemService(android.content.Context.WINDOW_SERVICE);
        int maxHeight = wm.getDefaultDisplay().getHeight();
        TextView messageView = (TextView) ChocolateIME.layoutInflater.inflate(R.layout.text_view_bars, null);
        // In case the text is too long, need to limit the height of it
        maxHeight = maxHeight - UiUtils.dpToPx(getContext(), 200.F);
        messageView.setMaxHeight(maxHeight);
        messageView.setMovementMethod(new ScrollingMovementMethod());
        if(!hostIsActivity) UiUtils.setupPaint(messageView.getPaint());         
        messageView.setTextColor(color);
        messageView.setText(m);
        messageView.setGravity(Gravity.CENTER_VERTICAL);
        addContentView(messageView,height);
    }
    
    public void setColoredMessage(String m,int color){
        addMessageView(m, color, -100);
    }
    
    /**
     * Uses messageColorRes; setColoredMessage takes an explicit colour value instead.
     */
    public void setMessageText(String m){
        setColoredMessage(m,context.getResources().getColor(messageColorRes));
    }
    
    public void setMessage(int msg_id){
        setMessageText(context.getString(msg_id));
    }
    
    /**
     * @param v
     * @param height 为-100时按默认方式添加，否则使用该高度
     */
    public void addContentView(View v, int height){
    	// Clearing first means each call replaces the earlier content rather than stacking it.
    	messageContainer.removeAllViews();
    	if (height != -100) {
    		messageContainer.addView(v, LinearLayout.LayoutParams.WRAP_CONTENT, height);
    	} else {
    		messageContainer.addView(v);
    	}
    }

	@Override
	public void setContentView(View view) {
		addContentView(view, -100);
	}
    
    public void setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        setPositiveButton(context.getString(resId), listener);
    }
    
    public void setPositiveButton(String text,DialogInterface.OnClickListener listener){
    	setPositiveButtonEnabled(text, listener, true);
    }
    
    /**
     * A disabled button gets a fixed colour literal instead of buttonColorRes and does not respond
     * to clicks.
     */
    public void setPositiveButtonEnabled(String text,
    		DialogInterface.OnClickListener listener,
    		boolean enabled){
    	Button positiveButton = (Button) findViewById(R.id.positiveButton);
        positiveButton.setText(text);
        int color = enabled ? context.getResources().getColor(buttonColorRes) : -6908266;
        if(!hostIsActivity){
        	positiveButton.setTextColor(UiUtils.setupColor(color));
        }else{
        	positiveButton.setTextColor(color);
        }
        positiveButton.setVisibility(View.VISIBLE);
        buttonBar.setVisibility(View.VISIBLE);
        // The divider between the buttons copies the negative button's visibility, so it shows
        // only when both buttons are visible.
        findViewById(R.id.view_line2).setVisibility(findViewById(R.id.negativeButton).getVisibility());
        // The caller's listener is wrapped in DialogPositiveListener together with this dialog.
        positiveButton.setOnClickListener(new DialogPositiveListener(this,listener));
        positiveButton.setEnabled(enabled);
    }
    
    public void setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        setNegativeButton(context.getString(resId), listener);
    }
    
    public void setNegativeButton(String text,DialogInterface.OnClickListener listener){
    	Button negativeButton = (Button) findViewById(R.id.negativeButton);
		negativeButton.setText(text);
        int color = context.getResources().getColor(buttonColorRes);
        if(!hostIsActivity){
        	negativeButton.setTextColor(UiUtils.setupColor(color));
        }else{
        	negativeButton.setTextColor(color);
        }
        negativeButton.setVisibility(View.VISIBLE);
        buttonBar.setVisibility(View.VISIBLE);
        // Mirror of the positive case: the divider follows the positive button's visibility.
        findViewById(R.id.view_line2).setVisibility(findViewById(R.id.positiveButton).getVisibility());
        negativeButton.setOnClickListener(new DialogNegativeListener(this,listener));
    }
    
    /**
     * Unlike setPositiveButtonEnabled, this sets no text colour or enabled state.
     */
    public void setPositiveButtonVisibility(String text,DialogInterface.OnClickListener listener,int visibility){
    	Button positiveButton = (Button) findViewById(R.id.positiveButton);
    	positiveButton.setText(text);
    	positiveButton.setVisibility(visibility);
        buttonBar.setVisibility(View.VISIBLE);
        // The divider shows only when both buttons do.
        findViewById(R.id.view_line2).setVisibility(visibility == View.VISIBLE ? findViewById(R.id.negativeButton).getVisibility() : visibility);
        positiveButton.setOnClickListener(new DialogPositiveListener(this,listener));
    }
    
    @Override
    public void show() {
    	// Colours are applied at each show rather than in the constructor.
    	int color = context.getResources().getColor(buttonColorRes);
    	int line_color = 0x88AAAAAA;
    	if(!hostIsActivity){
    		line_color = UiUtils.setupColor(line_color);
    		color = UiUtils.setupColor(color);
    	}
    	findViewById(R.id.view_line).setBackgroundColor(line_color);    	
    	findViewById(R.id.view_line1).setBackgroundColor(line_color);
    	findViewById(R.id.view_line2).setBackgroundColor(line_color);
    	titleView.setTextColor(color);
    	try {
    		Window window = getWindow();        
    		// With a token, the window becomes an application-attached dialog of the token's
    		// window. FLAG_ALT_FOCUSABLE_IM flips how it interacts with the input method. This
    		// lets an input method service show the dialog above its keyboard.
    		if (windowToken != null) {
    			WindowManager.LayoutParams lp = window.getAttributes();
    			lp.token = windowToken;
    			lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
    			window.setAttributes(lp);
    			window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    		}
    		window.setWindowAnimations(android.R.style.Animation_Dialog);
    		super.show();
    	} catch (Exception e) {
    		dismiss();
    	}    
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus moving to another window while the dialog is showing closes it.
        if (!hasFocus && isShowing()) {
        	dismiss();
        }
    }
    
    @Override
    public void dismiss() {
        try {
            // The token is cleared only after super.dismiss returns, so a reused dialog needs
            // setWindowToken again before its next show.
            super.dismiss();
            windowToken = null;
        } catch (Exception e) {
            
        }
    }
	
}
