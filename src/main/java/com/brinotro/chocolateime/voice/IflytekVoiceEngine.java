package com.brinotro.chocolateime.voice;

/**
 * 讯飞语音 (mode 1). Its SDK cannot be had: it asks an iFlytek speech service installed on the
 * device.
 */
public class IflytekVoiceEngine extends RecognizerVoiceEngine {
    /** The package namespace of iFlytek's speech services. */
    static final String PACKAGE_PREFIX = "com.iflytek.";

    /**
     * Created on the first call; later calls return the same engine.
     */
    private static IflytekVoiceEngine instance = null;

    public static IflytekVoiceEngine getInstance() {
        if (instance == null) {
            instance = new IflytekVoiceEngine();
        }
        return instance;
    }

    @Override
    boolean acceptsService(String packageName) {
        // Accepts any service whose package is in iFlytek's namespace.
        return packageName.startsWith(PACKAGE_PREFIX);
    }
}
