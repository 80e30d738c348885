package com.brinotro.chocolateime.voice;

import android.content.ComponentName;

/**
 * 紫冬语音, the default engine (mode 0). Its SDK cannot be had: it asks the device's default
 * speech service, and works with any speech service installed.
 */
public class ZidongVoiceEngine extends RecognizerVoiceEngine {
    private static ZidongVoiceEngine instance = null;

    /**
     * Created on the first call and kept; later calls return the same engine.
     */
    public static ZidongVoiceEngine getInstance() {
        if (instance == null) {
            instance = new ZidongVoiceEngine();
        }
        return instance;
    }

    @Override
    boolean acceptsService(String packageName) {
        // No package is turned away: any installed speech service will do.
        return true;
    }

    /**
     * The device's default speech service, the one chosen in the system settings.
     */
    @Override
    ComponentName findService() {
        return null;
    }
}
