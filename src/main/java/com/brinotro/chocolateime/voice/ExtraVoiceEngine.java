package com.brinotro.chocolateime.voice;

/**
 * The extra engine (mode 3, no display name): another speech service installed on the device,
 * one that is neither iFlytek's nor Baidu's.
 */
public class ExtraVoiceEngine extends RecognizerVoiceEngine {
    /**
     * Created on the first call; later calls return the same engine.
     */
    private static ExtraVoiceEngine instance = null;

    public static ExtraVoiceEngine getInstance() {
        if (instance == null) {
            instance = new ExtraVoiceEngine();
        }
        return instance;
    }

    @Override
    boolean acceptsService(String packageName) {
        // Every service outside the two vendors' namespaces is accepted, so the first such one
        // found is used.
        return !packageName.startsWith(IflytekVoiceEngine.PACKAGE_PREFIX)
                && !packageName.startsWith(BaiduVoiceEngine.PACKAGE_PREFIX);
    }
}
