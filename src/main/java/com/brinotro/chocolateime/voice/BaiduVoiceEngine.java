package com.brinotro.chocolateime.voice;

/**
 * 百度语音 (mode 2). Its SDK cannot be had: it asks a Baidu speech service installed on the
 * device.
 */
public class BaiduVoiceEngine extends RecognizerVoiceEngine {
    /** The package namespace of Baidu's speech services. */
    static final String PACKAGE_PREFIX = "com.baidu.";

    /**
     * Created on the first call; later calls return the same engine.
     */
    private static BaiduVoiceEngine instance = null;

    public static BaiduVoiceEngine getInstance() {
        if (instance == null) {
            instance = new BaiduVoiceEngine();
        }
        return instance;
    }

    @Override
    boolean acceptsService(String packageName) {
        // Accepts any service whose package is in Baidu's namespace.
        return packageName.startsWith(PACKAGE_PREFIX);
    }
}
