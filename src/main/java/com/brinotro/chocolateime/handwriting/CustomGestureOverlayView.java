/*
 * A gesture overlay that keeps a handwriting mask drawable, loaded per instance from the
 * application context, and resizes it on each draw after the normal overlay rendering.
 */
package com.brinotro.chocolateime.handwriting;

import android.content.Context;
import android.gesture.GestureOverlayView;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;

public class CustomGestureOverlayView extends GestureOverlayView
{
    private   Drawable mask  = ChocolateIME.appContext.getResources().getDrawable( R.drawable.hand_writing_mask );


    public CustomGestureOverlayView( Context context, AttributeSet attrs, int defStyle ) {
        super( context, attrs, defStyle );
    }


    public CustomGestureOverlayView( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }


    public CustomGestureOverlayView( Context context ) {
        super( context );
    }


    @Override
    public void draw( Canvas canvas )
    {
        super.draw( canvas );

        // Width is read from the view on every draw, so after a resize the mask still spans it;
        // height stays at the image's native size.
        mask.setBounds( 0, 0, getWidth(), mask.getIntrinsicHeight() );
    }
}
