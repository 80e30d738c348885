package com.brinotro.chocolateime.voice;

/**
 * What a voice engine reports while it listens and recognises. Every call comes on the main
 * thread; the engine's state (VoiceEngine.getState) is already set when a call comes.
 */
public interface VoiceListener {

    /** A session has started (the engine is connecting, or could not start: see onVoiceFailed). */
    void onVoiceStart();

    /** The session failed; errorCode is a SpeechRecognizer.ERROR_* code. */
    void onVoiceFailed(int errorCode);

    /** The session is over: the text was recognised, or the session was stopped. */
    void onVoiceEnd();

    /** The loudness while the user speaks, from 0 (silent) to 10 (loud). */
    void onVolumeChange(int volumeGrade);

    /** Raw sound, when the speech service hands it over. */
    void onVolumeChange(byte[] buffer, int offset, int len);

    /** The user has finished speaking; the speech is being recognised. */
    void onRecognizing();

    /** The engine is ready: the user may speak. */
    void onBeginSpeaking();

    /** Recognition failed; message says why. */
    void onRecognizeFailed(String message);

    /** The recognised text, with the spoken punctuation turned into marks. */
    void onRecognizeSucceed(String message);
}
