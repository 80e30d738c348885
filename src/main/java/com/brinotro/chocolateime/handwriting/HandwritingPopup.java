/*
 * Shows a full-width board above the keyboard's input view where the user writes, and feeds the
 * strokes to the recognizer. The constructor inflates the board and shows one of two drawing
 * surfaces, chosen by the static inputMode: the platform gesture overlay when it is 0, the custom
 * stroke view otherwise. Touch points go as raw screen coordinates into the shared
 * HandwritingRecognizer singleton. Each pen-up ends the stroke and schedules message 0 on the
 * handler after the pen-up delay, and any new touch cancels it, so recognition runs only after a
 * pause in writing. The constructor must run before show.
 */
package com.brinotro.chocolateime.handwriting;

import android.content.Context;
import android.gesture.GestureOverlayView;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.CandidateView;
import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.activity.KeyboardSettings;
import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.theme.KeyboardTheme;

public class HandwritingPopup implements GestureOverlayView.OnGestureListener
{
    private HandwritingListener listener;
    private PopupWindow         popup;
    private CustomGestureOverlayView            gestureView;
    StrokeView                  strokeView;
    private View boardView;
    /**
     * Message what 0 is the pending recognition; hide and every new touch remove it.
     */
    private Handler handler = new HandwritingMessageHandler( this );
    CandidateView candidateView;
    LatinIME ime;
    /**
     * Static, so every popup instance shares the mode; the constructor and the other methods
     * branch on it the same way.
     */
    private static int inputMode = 1;// 0 手势输入，1手写输入


    public HandwritingPopup(){

        // boardView is always null at this point in a fresh instance, so every construction
        // inflates a new board.
        if ( boardView == null ) {
            boardView = ((LayoutInflater)ChocolateIME.appContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE  ))
                    .inflate(  R.layout.hand_writing_board_bg, null );
        }
        if ( inputMode == 0 && gestureView == null ) {// 手势模式
            strokeView = (StrokeView)boardView.findViewById( R.id.gesture_stroke );
            strokeView.setVisibility( View.GONE );
            gestureView = (CustomGestureOverlayView)boardView.findViewById( R.id.gesture );
            gestureView.setVisibility( View.VISIBLE );
            // The multiple-stroke type keeps several pen strokes in one gesture, so a character
            // drawn in separate strokes is recorded whole.
            gestureView.setGestureStrokeType( GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE );
            gestureView.setGestureStrokeWidth( UiUtils.dpToPx(ChocolateIME.appContext,   HandwritingPopup.this.getStrokeWidth() ) );
            gestureView.setFadeOffset( HandwritingPopup.this.getFadeOffset() );
            gestureView.setGestureColor(HandwritingPopup.this.getStrokeColor() );
            gestureView.setUncertainGestureColor(HandwritingPopup.this.getStrokeColor() );
            gestureView.setGesture( new android.gesture.Gesture() );
            gestureView.addOnGestureListener( this );
            // Zero length, angle and squareness thresholds make the overlay accept every stroke,
            // however short or curved.
            gestureView.setGestureStrokeLengthThreshold( 0f );
            gestureView.setGestureStrokeAngleThreshold( 0f );
            gestureView.setGestureStrokeSquarenessTreshold( 0f );
            gestureView.setOnTouchListener( new BoardTouchListener( this ) );
        }

        else if(strokeView == null ){// 标准手写模式
            // Stroke mode: the gesture overlay is hidden and the stroke view becomes the only
            // visible surface.
            gestureView = (CustomGestureOverlayView)boardView.findViewById( R.id.gesture );
            gestureView.setVisibility( View.GONE );
            strokeView = (StrokeView) boardView.findViewById( R.id.gesture_stroke );
            strokeView.setVisibility( View.VISIBLE );

            strokeView.setGestureStrokeWidth( UiUtils.dpToPx(ChocolateIME.appContext,   HandwritingPopup.this.getStrokeWidth() ) );
            strokeView.setFadeOffset( HandwritingPopup.this.getFadeOffset() );
            strokeView.setGestureColor(HandwritingPopup.this.getStrokeColor() );
            strokeView.addStrokeListener(HandwritingPopup.this );
            // 是否需要立即推送上屏
            if (  HandwritingRecognizer.getInstance().getMode() == 2 ) {
                // Recognizer mode 2 turns over-fade on and any other mode turns it off;
                // setOverFade can change this later.
                strokeView.setOverFade(true);
            }
            else {
                strokeView.setOverFade(false);
            }
            strokeView.setOnTouchListener( new StrokeTouchListener( this ) );
        }


        if ( popup == null ) {
            popup = new PopupWindow( boardView );
        }
        

    }
    public void hide()
    {
        // Dropping message 0 first keeps a pending recognition from firing after the board is
        // gone.
        handler.removeMessages( 0 );
        if ( popup != null && popup.isShowing() ) {
            popup.dismiss();
        }
    }


    final void clearStrokes()
    {
        if(inputMode == 0 ){
            if ( gestureView != null ) {
                // Only the gesture overlay is cleared; in stroke mode the call does nothing.
                gestureView.clear( true );
            }
        }

    }


    public void release()
    {
        // The listener is removed from the active surface before the reference is dropped, so the
        // view no longer calls back into this popup.
        if(inputMode == 0 ){
            if ( gestureView != null ) {
                gestureView.removeOnGestureListener( this );
                gestureView = null;
            }
        }else
        if(strokeView != null ){
            strokeView.removeStrokeListener( this );
            strokeView = null;
        }

        boardView = null;
        hide();
    }


    public void show( View anchor, int screenHeight, int inputViewHeight, LatinIME ime, HandwritingListener listener )
    {
        try {
            this.listener = listener;
            this.ime = ime;
            this.candidateView = this.ime.getCandidateView();
            
            // The popup is the screen minus the input view and sits at the bottom edge, raised by
            // inputViewHeight; e.g. a 1920 screen and a 700 input view give a 1220 px board
            // starting 700 px above the bottom.
            popup.setWidth( ViewGroup.LayoutParams.FILL_PARENT );
            popup.setHeight( screenHeight - inputViewHeight );

            popup.showAtLocation( anchor, Gravity.LEFT | Gravity.BOTTOM, 0, inputViewHeight );

        }
        catch ( Exception e ) {
            // Any exception while sizing or showing tears the board down through release instead
            // of propagating.
            this.release();
        }
    }


    /**
     * 手势开始回调
     */
    public void onGestureStarted( GestureOverlayView overlay, MotionEvent event )
    {
        // 正在写, 停止倒计码
        handler.removeMessages( 0 );


        // Raw coordinates are relative to the screen, not to the overlay.
        HandwritingRecognizer.getInstance().addPoint( (int)event.getRawX(), (int)event.getRawY() );

    }


    /**
     * 手势过程回调
     */
    public void onGesture( GestureOverlayView overlay, MotionEvent event )
    {
        // 正在写, 停止倒计码
        handler.removeMessages( 0 );

        HandwritingRecognizer.getInstance().addPoint( (int)event.getRawX(), (int)event.getRawY() );

    }


    /**
     * 手势结束回调
     */
    public void onGestureEnded( GestureOverlayView overlay, MotionEvent event )
    {
        HandwritingRecognizer.getInstance().endStroke();

        handler.removeMessages( 0 );
        // Restarting the delay on each pen-up means recognition waits for a full idle period; e.g.
        // with 500 ms, a stroke begun 300 ms after the last cancels that timer, and a new 500 ms
        // wait starts when it ends.
        handler.sendEmptyMessageDelayed( 0, getFadeOffset() );
    }


    /**
     * 手势取消回调
     */
    public void onGestureCancelled( GestureOverlayView overlay, MotionEvent event )
    {
        // Only passed on; points already sent and any pending timer are left as they are.
        if ( listener != null )
            listener.onCancelled();
    }
    
    /**
     * Forwards a touch to the surface chosen by inputMode and returns whether it was consumed.
     */
    public boolean dispatchEvent(MotionEvent event) {
        if(inputMode == 0 ){
            return gestureView.dispatchTouchEvent(  event );
        }else {
            return   strokeView.dispatchTouchEvent(event) ;
        }
    }
    /**
     * Stroke width is the handwriting thickness setting, read as dips.
     */
    private int getStrokeWidth()
    {
        return KeyboardSettings.getHandwriteThickness();
    }


    /**
     * Fade offset is the handwriting pen-up time setting, in milliseconds, and also sets the
     * recognition timer.
     */
    private long getFadeOffset()
    {
        return KeyboardSettings.getHandwritePenUpTime();
    }

    private int getStrokeColor()
    {
        // The default colour is the theme's handwriting colour; otherwise the colour picked in geek
        // mode.
        if ( KeyboardSettings.isHandwriteDefaultColor() ) {
            return UiUtils.setupColor( KeyboardTheme.handwritingColor );
        }
        return KeyboardSettings.getHandwriteColor();
    }

    /**
     * Reapplies thickness, pen-up delay and colour from the settings to the active surface; in
     * gesture mode it also starts an empty gesture.
     */
    public void refreshStyle(){
        if(inputMode == 0 ){
            if(gestureView != null){
                gestureView.setGestureStrokeWidth(UiUtils.dpToPx(ChocolateIME.appContext,   HandwritingPopup.this.getStrokeWidth() ) );
                gestureView.setFadeOffset( HandwritingPopup.this.getFadeOffset() );
                gestureView.setGestureColor(HandwritingPopup.this.getStrokeColor() );
                gestureView.setUncertainGestureColor(HandwritingPopup.this.getStrokeColor() );
                gestureView.setGesture( new android.gesture.Gesture() );
            }
        }else{
            strokeView.setGestureStrokeWidth( UiUtils.dpToPx(ChocolateIME.appContext,   getStrokeWidth() ) );
            strokeView.setFadeOffset( getFadeOffset() );
            strokeView.setGestureColor( getStrokeColor() );
        }
    }

    public void refreshColor(){
        if(inputMode == 0 ){
            if(gestureView != null){
                gestureView.setGestureColor( getStrokeColor() );
                gestureView.setUncertainGestureColor( getStrokeColor() );
                gestureView.setGesture( new android.gesture.Gesture() );
            }
        }else{
            strokeView.setGestureColor( getStrokeColor() );
        }
    }

    public void setOverFade(boolean fade){
        // Only the stroke view has over-fade; with no stroke view the call is ignored.
        if(strokeView != null)
            strokeView.setOverFade(fade);
    }

}
