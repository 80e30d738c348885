/*
 * Handles a finished recognition: it frees the recognizer, hides the popup, shows an error toast
 * for codes 1 to 4, then sets the recognizer state and candidate bar from the list. Nothing after
 * the hide runs while the IME is closing or input is locked.
 */
package com.brinotro.chocolateime.handwriting;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;

import java.util.List;

class RecognitionResultHandler implements RecognitionCallback
{
    private final HandwritingMessageHandler handler;

    RecognitionResultHandler(HandwritingMessageHandler handler) {
        this.handler = handler;
    }


    public void onResult( int what, List list )
    {
        HandwritingRecognizer.getInstance().onRecognitionFinished();
        handler.popup.hide();

        if(handler.popup.ime.isClosing()|| handler.popup.ime.getInputState().isLocked()){
            return;
        }
        
        // Codes 3 and 4 share one message; any other code shows no toast, and the list is still
        // processed.
        switch ( what ) {
            case 1:
                ChocolateIME.showToast( R.string.handwriting_init_error );
                break;
            case 2:  
                ChocolateIME.showToast( R.string.handwriting_auth_error );
                break;

            case 3:
            case 4:
                ChocolateIME.showToast( R.string.handwriting_recognition_auth_expired );
                break;

        }
        
        // A null or empty result sets state 0, so the candidates below are not replaced and the
        // bar is only refreshed.
        if ( list == null || list.size() == 0 ) {
            HandwritingRecognizer.getInstance().setState(0);

        }else if (  list.size() == 1 ) {
            // A lone backspace or return switches the bar's handwriting style to 2 or 3 and
            // returns without storing candidates; with no candidate view both fall through to
            // state 2 like ordinary text.
            if ( list.get( 0 ).equals( "\b" ) && handler.popup.candidateView != null ) {
                handler.popup.candidateView.setHandwritingStyle( 2 );
                handler.popup.candidateView.invalidate();
                return;
            }else if( list.get( 0 ).equals( "\r" ) && handler.popup.candidateView != null ){
                handler.popup.candidateView.setHandwritingStyle( 3 );
                handler.popup.candidateView.invalidate();
                return;
            }else{
                HandwritingRecognizer.getInstance().setState(2);
            }
        }else{
            HandwritingRecognizer.getInstance().setState(2);
        }
        
        
        if ( handler.popup.candidateView != null ) {
            // Only state 2 stores the list and shows its first entry; e.g. three recognized
            // characters put the first in the bar and keep all three as candidates.
            if ( HandwritingRecognizer.getInstance().getState() == 2 ) {
                HandwritingRecognizer.getInstance().setCandidates( list );
                handler.popup.candidateView.setHandwritingText( (CharSequence)list.get( 0 ) );
            }
            handler.popup.candidateView.refreshCandidates();
            handler.popup.candidateView.invalidate();
        }

    }
}
