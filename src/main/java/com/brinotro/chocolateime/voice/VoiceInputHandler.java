/*
 * Bound to the main looper, so a delayed start runs the manager's start on the main thread; any
 * other message code is ignored.
 */
package com.brinotro.chocolateime.voice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 0 is VoiceInputManager.startDelayed's start: the manager starts its engine.
 */
class VoiceInputHandler extends Handler {

    final VoiceInputManager manager;

    VoiceInputHandler(VoiceInputManager manager) {
        super(Looper.getMainLooper());
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                manager.start();
                break;
        }
    }
}
