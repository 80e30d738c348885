package com.brinotro.chocolateime.voice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.SpeechRecognizer;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;

/**
 * Turns the messages VoiceEngine.start posts into listener calls. 0 comes at once: the session
 * has started; an engine that found no speech service (state 1) fails it. 18 comes one second
 * later: an engine still connecting (state 2) got no answer from its speech service, so it lets
 * the service go and fails with "connect fail" (state 4).
 */
class VoiceEngineHandler extends Handler {

    final VoiceEngine engine;

    VoiceEngineHandler(VoiceEngine engine) {
        // The main looper makes every listener call come on the main thread, as VoiceListener
        // promises, whichever thread posted the message.
        super(Looper.getMainLooper());
        this.engine = engine;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (engine.listener != null) {
                    engine.listener.onVoiceStart();
                }
                // Checked after onVoiceStart, so a listener always hears of the start before the
                // failure.
                if (engine.getState() == 1) {
                    fail(R.string.please_open_voice);
                }
                break;
            case 18:
                if (engine.getState() == 2) {
                    engine.release();
                    // Set before fail, so the listener already reads state 4 when it is told.
                    engine.setState(4);
                    fail(R.string.connect_fail);
                }
                break;
        }
    }

    private void fail(int messageId) {
        if (engine.listener != null) {
            engine.listener.onRecognizeFailed(ChocolateIME.appContext.getString(messageId));
            engine.listener.onVoiceFailed(SpeechRecognizer.ERROR_CLIENT);
        }
    }
}
