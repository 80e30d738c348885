/*
 * Builds and drives the bar above the keyboard, which holds the candidate strip, its left and
 * right side buttons, a row of function buttons and a scrolling menu of extra actions. init looks
 * up and wires the child views once, and every button reports its touches to onTouch.
 * requestLayout recomputes backgrounds, visibility and the selected button from the candidate
 * view's state and the IME's input kind each time it runs. The input-type, text-edit, voice and
 * emoji popups all share one popup field, and each show method reuses the instance only when it
 * already has the needed class. One-time hint toasts are gated by preference flags, and emoji
 * pictures are copied to local storage on a background thread.
 */
package com.brinotro.chocolateime;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.menu.TopListItem;
import com.brinotro.chocolateime.theme.KeyboardSettings;
import com.brinotro.chocolateime.util.FileUtil;
import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.util.UsageStats;
import com.brinotro.chocolateime.view.BasePopupWindow;
import com.brinotro.chocolateime.view.CustomTextImage;
import com.brinotro.chocolateime.view.EmojiPopupWindow;
import com.brinotro.chocolateime.view.LittleCoursePopWindow;
import com.brinotro.chocolateime.view.OctopusToastBuilder;
import com.brinotro.chocolateime.view.SecondLevelMenu;
import com.brinotro.chocolateime.view.TextEditPopupWindow;
import com.brinotro.chocolateime.view.ToastPopup;
import com.brinotro.chocolateime.view.TopPopupWindow;
import com.brinotro.chocolateime.voice.VoiceInputManager;
import com.brinotro.chocolateime.voice.VoiceListener;
import com.brinotro.chocolateime.voice.VoicePopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The class is its own OnTouchListener, so every button registered in init reports to onTouch,
 * which tells the buttons apart by view identity or by id.
 */
public class CandidateViewTopContainer extends LinearLayout implements
        View.OnTouchListener {

    /**
     * Resolved when the class loads, from the application instance's files directory, so
     * ChocolateIME.instance must be set before this class is first touched; prepareResources may
     * wipe this directory and then refill it.
     */
    static public final String picDirectory = ChocolateIME.instance.getFilesDir()
            .toString() + File.separator + "pic";
    
    private final boolean enabled = true;
    
    /**
     * Assigned only at the end of init, so it also marks whether init has run: init skips its body
     * and requestLayout returns early depending on whether it is null.
     */
    CandidateView candidateView;
    
    private View leftParent;
    
    private View rightParent;
    
    private View buttonContainer;
    
    private View voiceLayout;
    
    private View keyboardCancel;
    
    private ImageButton leftButton;
    
    private View rightButton;
    
    CustomTextImage function1Button;
    
    CustomTextImage function2Button;
    
    CustomTextImage function3Button;
    
    CustomTextImage function4Button;
    
    private ImageButton voiceButton;
    
    private ImageButton inputTypeButton;
    
    private ImageButton editTextButton;
    
    private ImageButton emojiButton;
    
    LatinIME ime;
    
    /**
     * Function button that requestLayout picks for the current input kind while in state 0; a
     * later press on another button moves the selected look away from it.
     */
    private View selectedButton;
    
    /**
     * Id of the last button counted as selected, with -1 meaning none; onTouch compares it with
     * the pressed button to tell a repeated tap on function2 or function3 from a first tap.
     */
    private int selectedId;
    
    private SecondLevelMenu scrollingMenu;
    
    /**
     * Raw list of TopListItem entries for the scrolling menu, built lazily the first time
     * requestLayout shows state 0 and rebuilt by reloadTopList.
     */
    private List topList = new ArrayList();
    
    /**
     * Set from the 12% side-button width computed in init, not from the weighted width the button
     * gets after layout.
     */
    private int rightButtonWidth;
    
    private int userIconBaseWidth;
    
    /**
     * Reset to -1 whenever requestLayout shows the function-button bar.
     */
    private int pendingIndex = -1;
    
    /**
     * requestLayout clears function2Selected, function3Selected and function4Selected together and
     * then sets exactly one of them each time it shows state 0.
     */
    private boolean function2Selected = false;
        
    /**
     * Set on ACTION_DOWN when that touch only dismissed an open popup; the matching ACTION_UP
     * clears it and returns before acting, so the dismissing tap does not also trigger the button.
     */
    boolean touchConsumed = false;
    
    private boolean function3Selected = false;
    
    private boolean function4Selected = false;
    
    /**
     * One slot shared by all four popup kinds; since the show methods replace it when the class
     * differs, only the most recently shown kind is kept here.
     */
    BasePopupWindow popup;
    
    /**
     * Overwritten by each of the three toast methods, so it always refers to the last toast built.
     */
    public OctopusToastBuilder toastView;

    public ToastPopup toastPopup;

    private RelativeLayout topCandidateLayout;
    
    public CandidateViewTopContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
	/**
	 * The body runs only while candidateView is null, so repeated calls just update ime and leave
	 * the wiring and widths from the first call in place.
	 */
	public void init(LatinIME aIme, int width) {
	    this.ime = aIme;
		if (candidateView == null){
		    // Integer percentages of the given width; for 1080 this gives side 129, fun1 226, fun2
		    // 1080*58/100 = 626 then /3 = 208, and fun3 = 1080 - 452 - 624 = 4.
		    int sideButtonWidth = width * 12 / 100;
		    int fun1Width = width * 21 / 100;
            int fun2Width = width * 58 / 100 / 3;
		    int fun3Width = width - fun1Width * 2 - fun2Width * 3;
			this.userIconBaseWidth = fun1Width;
			leftParent = findViewById(R.id.candidate_left_parent);
			leftButton = (ImageButton) findViewById(R.id.candidate_left);
			Drawable leftDrawable = getContext().getResources().getDrawable(KeyboardSettings.candidateLeftIcon);
		    UiUtils.applyTheme(leftDrawable);
	        leftButton.setImageDrawable(leftDrawable);
			if (leftButton != null) {
				leftButton.setOnTouchListener(this);
				if (sideButtonWidth > 0) {
                  // Width 0 with weight 1 makes the LinearLayout hand out leftover space by
                  // weight, so sideButtonWidth only decides whether the params are replaced, not
                  // the pixel size.
                  leftButton.setLayoutParams(new LinearLayout.LayoutParams(
                          0, LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
				}
            }

			// remembered for calculating the candidate view's width
			rightButtonWidth = sideButtonWidth;
			rightParent = findViewById(R.id.candidate_right_parent);
			rightButton = findViewById(R.id.candidate_right);
			// topCandidateLayout is only looked up under the split flag; requestLayout themes it
			// only under the same flag.
			if (FeatureFlags.splitCandidateBar){
			    topCandidateLayout = (RelativeLayout) findViewById(R.id.candidate_top_candidate);
			}
			if (rightButton != null) {
				rightButton.setOnTouchListener(this);
	            if (sideButtonWidth > 0) {
	                rightButton.setLayoutParams(new LinearLayout.LayoutParams(
	                        0, LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
                }
                rightButton.setLongClickable(true);
            }
			if (candidateView != null){
			  candidateView.setLayoutParams(new LinearLayout.LayoutParams(
                      0, LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
            }
			buttonContainer = findViewById(R.id.button_container);
			voiceLayout = findViewById(R.id.layout_voice);
			function1Button = (CustomTextImage) findViewById(R.id.button_function1);
			function2Button = (CustomTextImage) findViewById(R.id.button_function2);
			function3Button = (CustomTextImage) findViewById(R.id.button_function3);
			function4Button = (CustomTextImage) findViewById(R.id.button_function4);
			
			voiceButton = (ImageButton) findViewById(R.id.keyboard_voice);
			inputTypeButton = (ImageButton) findViewById(R.id.top_container_input_type);
			editTextButton = (ImageButton) findViewById(R.id.top_container_edit_text);
			emojiButton = (ImageButton) findViewById(R.id.top_container_emoji);
			scrollingMenu = (SecondLevelMenu)findViewById(R.id.scrolling);
			
			// function1 to function3 get the shared long-click listener, which calls
			// showInputTypePopup; for function1 that method only prepares the IME and returns,
			// because function1 is not one of the views it serves.
			if (function1Button != null){
				function1Button.setOnTouchListener(this);
				function1Button.setOnLongClickListener(longClickListener);
			}
			if (function2Button != null){
                function2Button.setOnTouchListener(this);
				function2Button.setOnLongClickListener(longClickListener);
			}
			if (function3Button != null){
				function3Button.setOnTouchListener(this);
				function3Button.setOnLongClickListener(longClickListener);
			}
			// function4 gets the touch handler but no long-click listener.
			if (function4Button != null){
				function4Button.setOnTouchListener(this);
			}
			keyboardCancel = findViewById(R.id.keyboard_cancel);
			if (keyboardCancel != null){
				keyboardCancel.setOnTouchListener(this);
			}
			voiceButton.setOnTouchListener(this);
			inputTypeButton.setOnTouchListener(this);
			editTextButton.setOnTouchListener(this);
			emojiButton.setOnTouchListener(this);
			
			// Looked up after all other views, and it is the field whose non-null value makes
			// later init calls skip this block.
			this.candidateView = (CandidateView) findViewById(R.id.candidates);
			
			// Starts the asset copy without waiting for it, so the picture directory may still be
			// filling when init returns.
			prepareResources();
			ToastPopup.dismissAll();
		}		
	}
    
	/**
	 * The shown flag is written before the toast is built, so the Chinese hint appears at most
	 * once per preference store, and only while function2 is the selected button.
	 */
	public void maybeShowCnToast() {
	    if(this.function2Selected && !PrefUtils.getBoolean("octopus_toast_cn_displayed", false)){
	        PrefUtils.putBoolean("octopus_toast_cn_displayed", true);
            showCnInputTypeToast();	        
	    }
	}
	
	/**
	 * Same one-time hint as maybeShowCnToast, except that nothing is shown when ch_input_type is
	 * 4.
	 */
	public void maybeShowCnToastForInputType() {
	    if(PrefUtils.getInt("ch_input_type", 1) != 4){
	        if(this.function2Selected && !PrefUtils.getBoolean("octopus_toast_cn_displayed", false)){
	            PrefUtils.putBoolean("octopus_toast_cn_displayed", true);
                showCnInputTypeToast();           
	        } 
	    }
	}
	
	/**
	 * Clears the IME's pending flag first, then picks the hint text from ch_input_type: 1, 2 and 3
	 * each have their own string, and any other value falls back to the 9-key text.
	 */
	public void showCnInputTypeToast() {
        ime.cnToastPending = false;
        int inputType = PrefUtils.getInt("ch_input_type", 1);
        String text;
        if(inputType == 1){
            text = getResources().getString(R.string.octopus_toast_cn_9key);
        } else if(inputType == 2){
            text = getResources().getString(R.string.octopus_toast_cn_26key);
        } else if(inputType == 3){
            text = getResources().getString(R.string.octopus_toast_cn_stroke);
        } else {
            text = getResources().getString(R.string.octopus_toast_cn_9key);
        }
        int[] location = new int[2];
        function2Button.getLocationOnScreen(location);
        this.toastView = new OctopusToastBuilder(getContext(), false);
        this.toastView.setArrowSize(UiUtils.dpToPx(15.0f), UiUtils.dpToPx(15.0f));
        this.toastView.setArrowDirection(2);
        this.toastView.setArrowCentered(false);
        // The popup sits 10dp from the screen's left edge, so the arrow offset is the button's
        // screen centre minus half the 15dp arrow minus that 10dp, which puts the arrow tip under
        // function2's centre.
        this.toastView.setArrowOffset(location[0] + function2Button.getWidth() / 2 - UiUtils.dpToPx(15.0f) / 2 - UiUtils.dpToPx(10.0f));
        this.toastView.setText(text);
        this.toastView.setTextColor(Color.WHITE);
        this.toastView.setTextSize(14.0f);
        this.toastPopup = new ToastPopup(getContext(), toastView);
        this.toastPopup.setDuration(3000);
        int[] toastSize = UiUtils.measureView(toastView.view);
        // Caps the width at screen width minus 20dp; with the 10dp left position this keeps a 10dp
        // margin on both sides when the text is wide.
        if (UiUtils.getScreenSize(getContext())[0] - UiUtils.dpToPx(20.0f) < toastSize[0]) {
            this.toastPopup.setSize(UiUtils.getScreenSize(getContext())[0] - UiUtils.dpToPx(20.0f), LayoutParams.WRAP_CONTENT);
        } else {
            this.toastPopup.setSize(toastSize[0], LayoutParams.WRAP_CONTENT);
        }
        // Placed directly under function2 by adding the button's height to its screen top.
        this.toastPopup.setPosition(UiUtils.dpToPx(10.0f), location[1] + function2Button.getHeight());
        this.toastPopup.show();
    }
	
	/**
	 * Unlike the Chinese hint, the width is the measured text width with no cap, and the toast is
	 * centred under function3: a button at x 600 with width 200 and a 300-wide toast gives x = 600
	 * + 100 - 150 = 550.
	 */
	public void showEnToast(String str) {
        int[] location = new int[2];
        function3Button.getLocationOnScreen(location);
        this.toastView = new OctopusToastBuilder(getContext(), false);
        this.toastView.setArrowSize(UiUtils.dpToPx(15.0f), UiUtils.dpToPx(15.0f));
        this.toastView.setArrowDirection(2);
        this.toastView.setArrowCentered(true);
        this.toastView.setText(str);
        this.toastView.setTextColor(Color.WHITE);
        this.toastView.setTextSize(14.0f);
        this.toastPopup = new ToastPopup(getContext(), toastView);
        this.toastPopup.setDuration(3000);
        int[] toastSize = UiUtils.measureView(toastView.view);
        this.toastPopup.setSize(toastSize[0], LayoutParams.WRAP_CONTENT);
        this.toastPopup.setPosition(location[0] + function3Button.getWidth() / 2 - toastSize[0]/2, location[1] + function3Button.getHeight());
        this.toastPopup.show();
	}
	
    /**
     * Builds a round toast that sits over function1 instead of under it, with the arrow margin
     * pulled in by 4dp.
     */
    public void showFunction1Toast(String str) {
        this.toastView = new OctopusToastBuilder(getContext(), true);
        this.toastView.setArrowSize(UiUtils.dpToPx(15.0f), UiUtils.dpToPx(15.0f));
        this.toastView.setContentSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.toastView.setArrowDirection(1);
        this.toastView.setArrowMargin(-UiUtils.dpToPx(4.0f));
        this.toastView.setText(str);
        this.toastView.setTextColor(Color.WHITE);
        this.toastView.setTextSize(14.0f);
        
        int[] location = new int[2];
        function1Button.getLocationOnScreen(location);
        
        this.toastPopup = new ToastPopup(getContext(), toastView);
        this.toastPopup.setDuration(3000);
        
        this.toastPopup.setSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        
        // The popup is sized to wrap content, so its size is taken from the circle drawable's
        // intrinsic size instead of a measurement, and that size is centred on function1 then
        // moved down 1 px.
        int[] toastSize = new int[2];
        Drawable circleDrawable = this.getResources().getDrawable(R.drawable.octpus_toast_circle);
        toastSize[0] = circleDrawable.getIntrinsicWidth();
        toastSize[1] = circleDrawable.getIntrinsicHeight();
        this.toastPopup.setPosition(location[0] + function1Button.getWidth() / 2 - toastSize[0] / 2, 
                location[1] + function1Button.getHeight() / 2 - toastSize[1] / 2 + 1);
      
        this.toastPopup.show();
    }
    
    /**
     * sPopWindow is static, so this closes the course window for every instance and clears the
     * field so a second call does nothing.
     */
    public void dismissCoursePopWindow() {
        if (sPopWindow != null) {
            sPopWindow.close(false);
            sPopWindow = null;
        }
    }
    
    public void refreshFunction2Button() {
        if(function2Button != null) {
            function2Button.refresh();
        }
    }
    
	/**
	 * Whenever the stored emoji directory version differs from the constant in the code, the
	 * picture directory is deleted and the constant stored; a new copy thread is started on every
	 * call either way.
	 */
	public void prepareResources(){
		if(38 != PrefUtils.getEmojiDirVersion()){
			FileUtil.deleteDirectory(picDirectory);
			PrefUtils.setEmojiDirVersion(38);
		}
		new Thread(copyAssetsTask).start();
	}
    
	/**
	 * Besides the normal layout request, this rebuilds the bar's look from candidateView on every
	 * call; it can run before init (for example while the view is being set up), hence the early
	 * return while candidateView is null.
	 */
	@Override	
	public void requestLayout() {
		super.requestLayout();
		if(candidateView == null) {
		    return;
		}
		int width = getWidth();
        final int range = candidateView.computeHorizontalScrollRange();
        final boolean reversed = candidateView.isReversed();
        // Normalises the scroll position so that for a reversed strip a leftward scroll counts as
        // positive.
        final int scrollX = (reversed == false) ? candidateView.getScrollX() : 0 - candidateView.getScrollX();
        
        // Starting value for the right button: a reversed strip shows it once scrolled past 0;
        // otherwise it shows when content remains past the visible part or more candidates exist,
        // e.g. range 1500, width 1080 and scrollX 300 give 1380 < 1500, so true.
        boolean rightVisibility;
        if(reversed) {
            rightVisibility = scrollX > 0;
        }
        else
        {
            if(range > 0 && (scrollX + width < range || candidateView.hasMore())) {
                rightVisibility = true;
            }
            else
            {
                rightVisibility = false;
            }
        }
        
        // States 0 and 12 use the full background (under the split flag the top candidate area
        // also gets the unsplit full background), states 5, 7 and 10 use the stroke background,
        // and all others use the plain candidate background.
        switch (candidateView.getCandidateState()){
            case 0:
            case 12:
                Drawable fullBackground;
                if(FeatureFlags.splitCandidateBar) {
                    fullBackground = getResources().getDrawable(KeyboardSettings.candidateFullSplitBackground);
                    topCandidateLayout.setBackgroundDrawable(UiUtils.applyTheme(getResources().getDrawable(KeyboardSettings.candidateFullBackground)));
                } else {
                    fullBackground = getResources().getDrawable(KeyboardSettings.candidateFullBackground);
                }
                UiUtils.applyTheme(fullBackground);
                setBackgroundDrawable(fullBackground);
                break;
            case 5:
            case 7:
            case 10:
                Drawable stroke = getResources().getDrawable(
                        KeyboardSettings.candidateStrokeBackground);
                UiUtils.applyTheme(stroke);
                setBackgroundDrawable(stroke);
                break;
            default:
                 Drawable candidateBackground = getResources().getDrawable(
                    KeyboardSettings.candidateBackground);
                 UiUtils.applyTheme(candidateBackground);
                setBackgroundDrawable(candidateBackground);
                break;
        }
        // The left button is shown only in states 1 and 3, and there only for email input.
        if (leftParent != null){
			boolean leftShow;
			if (candidateView.getCandidateState() == 1
					|| candidateView.getCandidateState() == 3){
				leftShow =  ime.isEmailInput()? true : false;
			}else{			    
			    leftShow = false;
			}
			leftParent.setVisibility(leftShow? View.VISIBLE : View.GONE);
		}
		

        if (rightParent != null) {
            
            // In states 1 and 3 the first matching branch decides visibility; state 3 shows the
            // button only when there is a next page.
            if (candidateView.getCandidateState() == 1
                    || candidateView.getCandidateState() == 3) {
                if (reversed){
                    rightVisibility = false;
                }
                else if (candidateView.getCandidateState() == 3 && !ime.hasNextCandidatePage()) {
                    rightVisibility = false;
                }
                else if (candidateView.getCandidateState() == 3
                        && ime.hasNextCandidatePage()) {
                    rightVisibility = true;
                }
                else if (ime.isPredictionDisabled()){
                    rightVisibility = false;
                }
                else if (ime.isCandidateLocked()) {
                    rightVisibility = false;
                }
                else if (ime.isHandwritingMode()) {
                    rightVisibility = false;
                }
                else if (ime.isCapsMode() && ime.isEmailInput()) {
                    rightVisibility = false;
                }
                else if(candidateView.getSuggestionsShownInPage()) {
                    rightVisibility = true;
                }
                else {
                    // With none of the earlier cases matching, the scroll-based value is kept, and
                    // wide content (range larger than this bar's width) also turns it on.
                    rightVisibility = rightVisibility || range > width;
                }
            }
            else {
                // turn page button
                ((ImageView) rightButton).setImageResource(R.drawable.ic_suggest_strip_scroll_right_arrow);
            }
            rightParent.setVisibility(rightVisibility ? View.VISIBLE : View.GONE);

            // expandArrows and expandBottomArrows are both indexed 0 when expanded and 2 when
            // collapsed; the bottom set is used when suggestions shown in page and candidate bar
            // below are both true or both false.
            if (rightVisibility) {
                // expand or collapse arrow
                final boolean expanded = candidateView.isExpanded(); 
                if(candidateView.getSuggestionsShownInPage() == true) {
                    
                    if(ime.isCandidateBarBelow()) {
                        Drawable keyOctopusExpandBottom = getResources().getDrawable(
                                KeyboardSettings.expandBottomArrows[expanded==true ? 0 : 2]);
                        UiUtils.applyTheme(keyOctopusExpandBottom);
                        ((ImageView) rightButton).setImageDrawable(keyOctopusExpandBottom);
                    } else {
                        Drawable keyOctopusExpand = getResources().getDrawable(
                                KeyboardSettings.expandArrows[expanded==true ? 0 : 2]);
                        UiUtils.applyTheme(keyOctopusExpand);
                        ((ImageView) rightButton).setImageDrawable(keyOctopusExpand);
                    }
                    
                }
                else
                {
                    if(ime.isCandidateBarBelow()) {
                        Drawable keyOctopusExpand = getResources().getDrawable(
                                KeyboardSettings.expandArrows[expanded==true ? 0 : 2]);
                        UiUtils.applyTheme(keyOctopusExpand);
                        ((ImageView) rightButton).setImageDrawable(keyOctopusExpand);
                    } else {
                        Drawable keyOctopusExpandBottom = getResources().getDrawable(
                                KeyboardSettings.expandBottomArrows[expanded==true ? 0 : 2]);
                        UiUtils.applyTheme(keyOctopusExpandBottom);
                        ((ImageView) rightButton).setImageDrawable(keyOctopusExpandBottom);
                    }
                    
                }
            }
            // The right area's background is reloaded and themed on every pass, whether or not the
            // button is visible.
            Drawable rightBackground = getResources().getDrawable(
                    KeyboardSettings.candidateRightBackground);
            UiUtils.applyTheme(rightBackground);
            rightParent.setBackgroundDrawable(rightBackground);
        }
		// Only state 0 shows the function-button bar; in that state candidateView is hidden, and
		// in every other state the bar is hidden and candidateView shown.
		boolean showContainer;
		showContainer = candidateView.getCandidateState() == 0;
		if (buttonContainer != null){
		    buttonContainer.setVisibility(showContainer ? View.VISIBLE : View.GONE);
		    // The voice layout is hidden on every pass whenever the button container exists.
		    voiceLayout.setVisibility(View.GONE);
		    function1Button.setVisibility(showContainer ? View.VISIBLE : View.GONE);
            // The cancel button also stays visible outside state 0 for email input.
            keyboardCancel.setVisibility(showContainer || ime.isEmailInput() ? View.VISIBLE : View.GONE);
		}
		
	    candidateView.setVisibility(showContainer ? View.GONE : View.VISIBLE);
		
		
		// Each pass through state 0 clears the selection, then picks one function button by input
		// kind, checked in this order: English-only, number or phone gives function3, symbol gives
		// function4, Chinese gives function2, anything else function3.
		if (showContainer){
	        this.selectedButton = null;
	        this.selectedId = -1;
	            
			if (function1Button != null){
				final Drawable func1Drawable = getResources().getDrawable(KeyboardSettings.function1Icon);
				UiUtils.applyTheme(func1Drawable);
				function1Button.setImageDrawable(func1Drawable);
				function1Button.invalidate();
				function1Button.setSelected(false);
			}
		    
		    this.pendingIndex = -1;
		    function2Selected = false;
		    function3Selected = false;
		    function4Selected = false;
            if(ime.isEnglishOnlyInput() || ime.isNumberInput(true) || ime.isPhoneInput(true)) {
                function3Selected = true;
                selectedButton = function3Button;
            }
            else if(ime.isSymbolInput()) {
                function4Selected = true;
                selectedButton = function4Button;
            } else if (ime.isChineseInput()) {
                function2Selected = true;
                selectedButton = function2Button;
            }else{
		        function3Selected = true;
		        selectedButton = function3Button;
		    }
		    this.selectedId = selectedButton.getId();
			int colorNormal = KeyboardSettings.functionTextColor;
	        Resources res = getContext().getResources();
	        int textSize = res.getDimensionPixelSize(R.dimen.key_text_size_large) ;
        	Typeface typeface = ((ChocolateIME) ime.getApplicationContext()).getTypeface(true);
			if (function2Button != null){
				// function2's label is drawn 2 px larger than the labels of function3 and
				// function4.
				function2Button.setLabel(KeyboardSettings.functionLabels[0], colorNormal, textSize + 2, typeface);
				final Drawable background = KeyboardSettings.function2Background;
				UiUtils.applyTheme(background);
				function2Button.setBackgroundDrawable(background);
				function2Button.setSelected(function2Selected);
				// With location enabled, function2 shows an animation while locating, an invalid
				// icon when the location is not valid, and no icon otherwise.
				if(LatinIME.locationEnabled){
                    if (ime.isLocating()) {
                        function2Button.setAnimId(R.anim.frame_ani_scene_locating);
                    }else{
                        if(!ime.isLocationValid()){
                            function2Button.setIcon(R.drawable.location_invalid);
                        }else{
                            function2Button.clearIcon();
                        }
                    }
                    function2Button.invalidate();
				}
				
			}
			if (function3Button != null){
				// Icon priority is password, then email, then URL; any other input clears the
				// icon.
				if (ime.isPasswordInput()){
					function3Button.setIcon(R.drawable.ic_suggest_psw);
				}else if (ime.isEmailInput()) {
					function3Button.setIcon(R.drawable.ic_suggest_email);
				}
				else if(ime.isUrlInput()) {
					function3Button.setIcon(R.drawable.ic_suggest_url);
				}else{
					function3Button.clearIcon();
				}

				final Drawable background = KeyboardSettings.function3Background;
				UiUtils.applyTheme(background);
				function3Button.setBackgroundDrawable(background);
			    function3Button.invalidate();
			    function3Button.setLabel(KeyboardSettings.functionLabels[1], colorNormal, textSize, typeface);
			    function3Button.setSelected(function3Selected);
			}
			if (function4Button != null){
				function4Button.setLabel(KeyboardSettings.functionLabels[2], colorNormal, textSize, typeface);
				final Drawable background = KeyboardSettings.function4Background;
				UiUtils.applyTheme(background);
				function4Button.setBackgroundDrawable(background);
				function4Button.setSelected(function4Selected);
			}
	        scrollingMenu.setVisibility(View.VISIBLE);
	        // The menu list is built only once here; later changes to the menu need reloadTopList.
	        if (topList.size() == 0){
	            topList = getTopList();
	            scrollingMenu.setList(topList);
	        }
	        // One of the three flags is always set above, so the menu's own selection is cleared
	        // on each pass through state 0.
	        if (function2Selected || function4Selected || function3Selected){
	            scrollingMenu.setSelectedView(null);
	        }
	        if (keyboardCancel != null){
	        	final Drawable background = getResources().getDrawable(KeyboardSettings.cancelIcon);
				UiUtils.applyTheme(background);
				((ImageButton)keyboardCancel).setImageDrawable(background);
	        }

		}
	}
	
	/**
	 * Returns four menu items in fixed order (input type, text edit, emoji, voice); each click
	 * clears the function-button selection, marks the matching hidden button as the menu's
	 * selected view and opens the matching popup, and the voice item also starts recognition with
	 * the shared listener.
	 */
	private List getTopList(){
	    List result = new ArrayList();
	    TopListItem item = new TopListItem(KeyboardSettings.topMenuIcons[0], KeyboardSettings.topMenuLabels[0], new TopListItem.TopListItemListener() {
            public void onClick() {
                clearFunctionSelection(inputTypeButton);
                showInputTypePopup(inputTypeButton);
            }            
        });
	    result.add(item);
	    item = new TopListItem(KeyboardSettings.topMenuIcons[1], KeyboardSettings.topMenuLabels[1], new TopListItem.TopListItemListener() {
            public void onClick() {
                clearFunctionSelection(editTextButton);
                showTextEditPopup(editTextButton);
            }            
        });
	    result.add(item);
	    item = new TopListItem(KeyboardSettings.topMenuIcons[2], KeyboardSettings.topMenuLabels[2], new TopListItem.TopListItemListener() {
            public void onClick() {
                clearFunctionSelection(emojiButton);
                showEmojiPopup(emojiButton);
            }            
        });
	    result.add(item);
	    item = new TopListItem(KeyboardSettings.topMenuIcons[3], KeyboardSettings.topMenuLabels[3], new TopListItem.TopListItemListener() {
            public void onClick() {
                clearFunctionSelection(voiceButton);
                showVoicePopup(voiceButton);
                VoiceInputManager.getInstance().setListener(voiceListener);
                VoiceInputManager.getInstance().start();
            }            
        });
	    result.add(item);
	    return result;
	}
	
	/**
	 * Every drawable set as this bar's background is themed here, including ones requestLayout has
	 * already themed.
	 */
	@Override
	public void setBackgroundDrawable(Drawable d) {
		if (d != null){
			UiUtils.applyTheme(d);
		}
		super.setBackgroundDrawable(d);
	}
    
	/**
	 * Returns true so the long click is consumed once the popup has been requested.
	 */
	protected View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        public boolean onLongClick(View v) {
            showInputTypePopup(v);
            return true;
        }
    };
	
	public static LittleCoursePopWindow sPopWindow;

	Runnable dismissTask = new Runnable() {
		public void run() {
			if (popup != null){
				popup.dismiss();
			}
		}		
	};
    
	/** Refreshes the content of the open popup. */
	Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			refreshPopup();
		}
	};

	public int getRightButtonRegionWidth() {
		return this.rightButtonWidth;
	}
	
	/**
	 * Setting selectedId to -1 makes the next tap on function2 or function3 count as a first tap,
	 * not a repeat.
	 */
	private void clearFunctionSelection(View currentButton){
		this.function2Button.setSelected(false);
		this.function3Button.setSelected(false);
		this.function4Button.setSelected(false);
		selectedId = -1;
		this.scrollingMenu.setSelectedView(currentButton);
	}
	
    /**
     * Runs on the thread started by prepareResources and copies the emoji images from assets into
     * the picture directory.
     */
    private Runnable copyAssetsTask = new Runnable() {
		public void run() {
			FileUtil.copyAssets2Local("data/emojiImages", picDirectory);
		}
	};
	
	/**
	 * Chinese keyboard items come first, followed by the English ones.
	 */
	final List getAllInputTypeItem() {
		List ret = new ArrayList();
		ret.addAll(TopPopupWindow.createChineseKeyboards(this.ime));
		ret.addAll(TopPopupWindow.createEnglishKeyboards(this.ime));
		return ret;
	}
    
	/**
	 * Returns true to swallow the touch when the IME locks touches, when in state 1 or 3 a side
	 * button is pressed while collapsed or the strip is animating, or when in state 0 the touch
	 * guard is active; all other paths return false so the view's own handling, long clicks
	 * included, still runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (this.ime != null && this.ime.isTouchLocked()){
			return true;
		}
		if (candidateView.getCandidateState() == 1 ||
					candidateView.getCandidateState() == 3){
				// the side buttons only react while the candidates are expanded
				if ((!candidateView.isExpanded() && (v == rightButton || v == leftButton))
						|| candidateView.isAnimating()){
					return true;
				}
			}
			else if (candidateView.getCandidateState() == 0
						&& TouchGuard.isActive()){
				return true;
			}
		if (event.getAction() == MotionEvent.ACTION_DOWN){
			this.touchConsumed = false;
			ToastPopup.dismissAll();
			// Pressing function2, function3 or any button with no popup open just moves the menu
			// selection; pressing any other button while a popup is open only closes that popup.
			if (v == function2Button || v == function3Button || popup == null || !popup.isShowing()){
				scrollingMenu.setSelectedView(v);
			}else{
				popup.dismiss();
				this.touchConsumed = true;
				return true;
			} 
			switch (v.getId()){
    			case R.id.candidate_left:
			        ime.setShifted(false);
			        ime.setCapsLock(false);
			        ime.setSymbolMode(false);
			        ime.switchToEnglish(true);
    				break;
    			case R.id.button_function2:
    			    // First press of function2 shows the Chinese hint once, before the press
    			    // itself is handled.
    			    if(!PrefUtils.getBoolean("octopus_toast_cn_displayed", false)){
    			        PrefUtils.putBoolean("octopus_toast_cn_displayed", true);
    			        this.showCnInputTypeToast();
    			    }
    				// A repeated tap on a selected function2, or any function2 tap while a popup
    				// is open, closes the popup if this button is selected and the popup is
    				// showing, and opens the Chinese input-type popup otherwise; a first tap only
    				// hides split candidates when function3 was selected.
    				if ((this.selectedId == v.getId() && this.function2Selected)
    						|| (popup != null && popup.isShowing())){
    					if (this.selectedId == v.getId() 
    							&& popup != null && popup.isShowing()){
    						dismissPopup();
    					}else{
    						ToastPopup.dismissAll();
    						showInputTypePopup(function2Button);
    					}
    				}else{
    					if (FeatureFlags.splitCandidateBar && function3Selected){
    						ime.setSplitCandidatesShown(false);
    					}
    				}
                    break;
    			case R.id.button_function3:
                    if(!PrefUtils.getBoolean("octopus_toast_en_displayed", false)){
                        PrefUtils.putBoolean("octopus_toast_en_displayed", true);
                        this.showEnToast(getContext().getString(R.string.octopus_toast_en));
                    }
    				// Mirrors function2: a repeat or popup-open tap toggles the English input-type
    				// popup, and a first tap hides split candidates when function2 was selected.
    				if ((this.selectedId == v.getId() && this.function3Selected)
    						|| (popup != null && popup.isShowing())){
    					if (this.selectedId == v.getId() 
    							&& popup != null && popup.isShowing()){
    						dismissPopup();
    					}else{
    						ToastPopup.dismissAll();
    						showInputTypePopup(function3Button);
    					}
    				}else{
    					if (FeatureFlags.splitCandidateBar && function2Selected){
    						ime.setSplitCandidatesShown(false);
    					}
    				}
    				break;
    			case R.id.top_container_input_type:
    				showInputTypePopup(this.inputTypeButton);
    				break;
    			case R.id.top_container_edit_text:
    				if (popup != null && popup.isShowing()){
                        popup.dismiss();
                    }else{
                    	showTextEditPopup(this.editTextButton);
                    }
    				break;
    			case R.id.top_container_emoji:
    				if (popup != null && popup.isShowing()){
                        popup.dismiss();
                    }else{
                    	showEmojiPopup(this.emojiButton);
                    }
    				break;
    			case R.id.keyboard_voice:
    			    if (popup != null && popup.isShowing()) {
                        popup.dismiss();
                    } else {
                        showVoicePopup(this.voiceButton);
                        VoiceInputManager.getInstance().setListener(voiceListener);
                        VoiceInputManager.getInstance().start();
                        UsageStats.record(103);
                    }
    				break;
    			// On press the candidates are cleared only when not composing; the matching
    			// release cancels composing only when composing, so each tap does one of the two.
    			case R.id.keyboard_cancel:
                    if(!ime.isComposing()) {
                        candidateView.clearCandidates();
                    }
					break;
    			// The pressed background set here is reset to transparent on release; in states 1
    			// and 3 the tap toggles the expanded suggestions, in state 2 it scrolls one row,
    			// and in other states one page.
    			case R.id.candidate_right:
        			Drawable rightDrawable = getContext().getResources().getDrawable(KeyboardSettings.candidateRightPressedBackground);
        			UiUtils.applyTheme(rightDrawable);
    				rightButton.setBackgroundDrawable(rightDrawable);
                    if (candidateView.getCandidateState() == 1 ||
                            candidateView.getCandidateState() == 3 ){
                        if(candidateView.getSuggestionsShownInPage() == true) {
                            candidateView.collapseSuggestions();
                        }
                        else {
                            candidateView.expandSuggestions();
                        }
                    }else{
                    	if (candidateView.getCandidateState() == 2){
                    		candidateView.scrollNextRow();
                    	}else{
                    		candidateView.scrollNextPage();
                    	}
                    }
					break;
			}
			// In state 0 the selected look moves to the pressed button, except for function1 and
			// the cancel button, which never take it.
			if (candidateView.getCandidateState() == 0 
					&& selectedButton != null 
					&& v != function1Button  && v != keyboardCancel){
				selectedButton.setSelected(false);
				v.setSelected(true);
			}
		}else if (event.getAction() == MotionEvent.ACTION_UP){
			if (this.touchConsumed) {
				this.touchConsumed = false;
				return false;
			}
			// Release actions for function buttons only fire in state 0; in other states only the
			// selection and relayout steps below run.
			boolean keepScrolling = false;
			if (candidateView.getCandidateState() == 0 ){
				switch (v.getId()){
					case R.id.button_function1:
                        ime.onFunction1Click();
						break;
		            case R.id.candidate_left:
		                function3Button.setSelected(true);
		            	break;
					case R.id.button_function2:
						ime.onFunction2Click();
						break;
					case R.id.button_function3:
						// Same priority as the icon chosen in requestLayout: password, then email,
						// then URL, with English as the fallback.
						if(ime.isPasswordInput()){
						    ime.onSpecialKey();
						}else if(ime.isEmailInput()){
	                        ime.onEmailKey();
	                    }else if(ime.isUrlInput()) {
	                        ime.onUrlKey();
					    }else{                        
							ime.switchToEnglish(true);
						}
						break;
					case R.id.button_function4:
						// function4 runs its own action only when nothing is being composed; while
						// composing it sends the special key instead.
						if(!ime.isComposing()){
						    ime.onFunction4Click();
						}
						else{
						    ime.onSpecialKey();
						}
						break;
					case R.id.keyboard_cancel:
						if(ime.isComposing()) {
						    candidateView.cancelComposing();
						}
					default:
						break;
				}
			}
			// Side buttons reset the right button's background and skip the relayout, so the
			// scroll or expansion just triggered is not redrawn over; any other button is recorded
			// as selected and the bar is recomputed.
			if (v != rightButton && v != leftButton) {
				selectedId = v.getId();
			} else {
				rightButton.setBackgroundResource(android.R.color.transparent);
				keepScrolling = true;
			}
			
			if (!keepScrolling) {
				requestLayout();
			}
		}		
		return false;
	}
	
	/**
	 * Returns the 21% width computed by the first init call.
	 */
	public int getUserCustomIconBaseWidth(){
		return userIconBaseWidth;
	}

	/**
	 * Clears the old list before replacing it, then rebuilds the menu and the left icon from the
	 * current KeyboardSettings, so the menu follows a theme or label change.
	 */
	public void reloadTopList() {
		if (topList != null) {
			topList.clear();
		}
		topList = getTopList();
		scrollingMenu.setList(topList);
		Drawable leftDrawable = getContext().getResources().getDrawable(KeyboardSettings.candidateLeftIcon);
		UiUtils.applyTheme(leftDrawable);
		leftButton.setImageDrawable(leftDrawable);
	}

	/**
	 * Only function2 and the menu's input-type button open the Chinese mode and only function3 the
	 * English mode; any other view returns after prepareForPopup has already run.
	 */
	public void showInputTypePopup(View currentButton) {
		ime.prepareForPopup(true, false);
		boolean chinese;
		if (currentButton != function2Button && currentButton != inputTypeButton) {
			if (currentButton != function3Button) {
				return;
			}
			chinese = false;
		} else {
			chinese = true;
		}
		// The popup is rebuilt when there is none, when a refresh was requested, or when another
		// kind of popup is the current one. Otherwise the existing keyboard-type popup is reused.
		if (popup == null || PrefUtils.needsInputTypeRefresh() || !(popup instanceof TopPopupWindow)) {
			// The && binds before the ||, so the refresh flag is cleared when it is set or when an
			// existing popup's height differs from the keyboard's; the popup is rebuilt in either
			// case.
			if (popup != null && popup.getHeight() != ime.getKeyboardHeight() || PrefUtils.needsInputTypeRefresh()) {
				PrefUtils.setNeedsInputTypeRefresh(false);
			}
			popup = new TopPopupWindow(getContext(), ime, true, getWidth(), ime.getKeyboardHeight());
		}
		// prepare and setMode run on every show, so a reused popup picks up the requested mode.
		this.popup.prepare();
		this.popup.setMode(chinese);
		popup.setOutsideTouchable(false);
		popup.setBackgroundDrawable(new BitmapDrawable());
		int[] windowLocation = new int[2];
		getLocationInWindow(windowLocation);
		// The popup is placed right below this bar in window coordinates; function2 passes an
		// extra 9dp to showWithOffset and other buttons pass 0.
		this.popup.showWithOffset(currentButton, Gravity.NO_GRAVITY, 0, windowLocation[1] + getHeight(),
				currentButton == function2Button ? UiUtils.dpToPx(9.0f) : 0);
	}
   
    /**
     * Reuses the popup only when it is already a text-edit popup, and shows it below the bar
     * across its full width.
     */
    final private void showTextEditPopup(View currentButton){
        ime.prepareForPopup(true, false);
        if( !(this.popup instanceof TextEditPopupWindow)){
            popup = new TextEditPopupWindow(getContext(), ime, getWidth(), ime.getKeyboardHeight());
        }
        this.popup.prepare();
        popup.setOutsideTouchable(false);
        popup.setBackgroundDrawable(new BitmapDrawable());
        int[] windowLocation = new int[2];
        getLocationInWindow(windowLocation);
        this.popup.showAtLocation(currentButton, Gravity.NO_GRAVITY, 0, windowLocation[1] + getHeight());
    }

    /**
     * Listener passed to VoiceInputManager by the voice paths; each update reaches the shared
     * popup through a cast to VoicePopupWindow, and when the slot holds another popup kind the
     * cast throws and the catch drops the update.
     */
    private VoiceListener voiceListener = new VoiceListener() {
		
		@Override
		public void onVoiceStart() {
		}
		
		@Override
		public void onVoiceFailed(int errorCode) {
			updateVoicePopup();
		}
		
		@Override
		public void onVoiceEnd() {
			updateVoicePopup();
		}
		
		@Override
		public void onVolumeChange(int volumeGrade) {
			try {
				if (popup != null) {
					((VoicePopupWindow) popup).setVolumeGrade(volumeGrade);
				}
			} catch (Exception e) {
			}
			
		}
		
		@Override
		public void onVolumeChange(byte[] buffer, int offset, int len){
		}
		
		@Override
		public void onRecognizing() {
			try {
				if (popup != null) {
					((VoicePopupWindow) popup).setShowType(VoiceInputManager.STATUS_RECOGNIZING);
				}
			} catch (Exception e) {
			}
			
		}
		
		@Override
		public void onBeginSpeaking() {
			try {
				if (popup != null) {
					((VoicePopupWindow) popup).setShowType(VoicePopupWindow.RECORDING);
				}
			} catch (Exception e) {
			    e.printStackTrace();
			}
			
		}

		// Refreshes the popup first, then shows the message on the keyboard view, or the default
		// failure text when the message is null, and does nothing more if there is no keyboard
		// view.
		@Override
		public void onRecognizeFailed(String message) {
			updateVoicePopup();
			if (ime.getKeyboardView() == null) {
				return;
			}
			if (message == null) {
				ime.getKeyboardView().showVoiceResult(getContext().getString(R.string.voice_recognize_failed));
			} else {
				ime.getKeyboardView().showVoiceResult(message);
			}
		}

		@Override
		public void onRecognizeSucceed(String message) {
			updateVoicePopup();
			if (ime.getKeyboardView() == null) {
				return;
			}
			ime.getKeyboardView().showVoiceResult(message);
		}
	};
	
	/**
	 * Sized 20dp narrower than the bar and 10dp shorter than the keyboard, and placed 10dp from
	 * the left, so it keeps a 10dp margin on each side.
	 */
	private void showVoicePopup(View currentButton) {
		if (!(this.popup instanceof VoicePopupWindow)) {
			popup = new VoicePopupWindow(getContext(), ime, getWidth()
					- UiUtils.dpToPx(10.0f) * 2, ime.getKeyboardHeight()
					- UiUtils.dpToPx(10.0f));
		}
		this.popup.prepare();
		this.popup.setMode(true);
		popup.setOutsideTouchable(false);
		popup.setBackgroundDrawable(new BitmapDrawable());
		int[] windowLocation = new int[2];
		getLocationInWindow(windowLocation);
		this.popup.showAtLocation(currentButton, Gravity.NO_GRAVITY,
				UiUtils.dpToPx(10.0f), windowLocation[1] + getHeight());
	}
	
	/**
	 * Reuses the popup only when it is already an emoji popup, and shows it at the full bar width
	 * directly below the bar.
	 */
	private void showEmojiPopup(View currentButton) {
		if (!(this.popup instanceof EmojiPopupWindow)) {
			popup = new EmojiPopupWindow(getContext(), ime, getWidth(),
					ime.getKeyboardHeight());
		}
		this.popup.prepare();
		this.popup.setMode(true);
		popup.setOutsideTouchable(false);
		popup.setBackgroundDrawable(new BitmapDrawable());
		int[] windowLocation = new int[2];
		getLocationInWindow(windowLocation);
		this.popup.showAtLocation(currentButton, Gravity.NO_GRAVITY, 0,
				windowLocation[1] + getHeight());
	}
	
	/**
	 * Any other popup kind in the slot makes the cast throw, and the catch leaves the popup
	 * untouched.
	 */
	final void updateVoicePopup() {
		try {
			if (popup != null) {
				((VoicePopupWindow) popup).updateViews();
			}
		} catch (Exception e) {
		}
	}
	
	public void refreshPopup(){
		if (popup != null) {
			popup.refresh();
		}
	}
	
	/**
	 * Does nothing when no popup exists or it is already hidden, so it can be called at any time.
	 */
	public void dismissPopup(){
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
	}
	
    public boolean isPopupShowing() {
        return popup != null && popup.isShowing();
    }

	/**
	 * The scrolling menu re-themes itself, and the divider's colour is passed through setupColor.
	 */
	public void updateTheme(){
		if (scrollingMenu != null){
			scrollingMenu.updateTheme();
		}
		findViewById(R.id.top_container_divider).setBackgroundColor(UiUtils.setupColor(0x4b8b8b8b));
	}
	
}
