package com.brinotro.chocolateime.voice;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;

import java.util.ArrayList;
import java.util.List;

/**
 * What the four engines share. The vendors' speech SDKs cannot be had, so each engine asks a
 * speech service installed on the device through Android's SpeechRecognizer, for Mandarin; the
 * engines differ only in which service they ask for.
 */
abstract class RecognizerVoiceEngine extends VoiceEngine implements RecognitionListener {
    /** The loudest grade passed to VoiceListener.onVolumeChange(int). */
    static final int MAX_VOLUME_GRADE = 10;
    /**
     * Kept across sessions. It is made again only when the wanted service changes.
     */
    private SpeechRecognizer recognizer;
    private ComponentName service;

    /**
     * Whether this engine may use the speech service of the given package.
     */
    abstract boolean acceptsService(String packageName);

    /**
     * The speech service to ask, or null for the device's default one. Only called when
     * getRequiredPackages is not null.
     */
    ComponentName findService() {
        List<ResolveInfo> services = queryServices();
        // The first accepted service in the package manager's order wins.
        for (int i = 0; i < services.size(); ++i) {
            ResolveInfo info = services.get(i);
            if (acceptsService(info.serviceInfo.packageName)) {
                return new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            }
        }
        // createSpeechRecognizer takes null as the device's default service.
        return null;
    }

    /**
     * The packages of the installed speech services this engine may use, or null when there are
     * none.
     */
    @Override
    public String[] getRequiredPackages() {
        List<String> packages = new ArrayList<String>();
        List<ResolveInfo> services = queryServices();
        for (int i = 0; i < services.size(); ++i) {
            String packageName = services.get(i).serviceInfo.packageName;
            // A package with several speech services is listed once.
            if (acceptsService(packageName) && !packages.contains(packageName)) {
                packages.add(packageName);
            }
        }
        // Null, not an empty array, when no service is accepted.
        return packages.isEmpty() ? null : packages.toArray(new String[packages.size()]);
    }

    private static List<ResolveInfo> queryServices() {
        List<ResolveInfo> services = ChocolateIME.appContext.getPackageManager().queryIntentServices(
                new Intent(RecognitionService.SERVICE_INTERFACE), 0);
        // A null answer becomes an empty list, so callers loop without checks.
        return services != null ? services : new ArrayList<ResolveInfo>();
    }

    /**
     * Drops a session still running and starts listening: state 2 (connecting), or state 1 when no
     * speech service is installed. The base start posts the messages before the recogniser can
     * answer.
     */
    @Override
    public void start() {
        // A running session is cancelled so its late results do not reach the new one.
        if (isEnabled() && recognizer != null) {
            recognizer.cancel();
        }
        // Disabled with no service, so any callback is ignored; state 1 tells the popup.
        if (getRequiredPackages() == null) {
            setEnabled(false);
            setState(1);
            super.start();
            return;
        }
        ComponentName wanted = findService();
        // Remade when there is none, or when the wanted service differs. Two nulls count as the
        // same.
        if (recognizer == null || (wanted == null ? service != null : !wanted.equals(service))) {
            // release clears enabled; it is set again below.
            release();
            recognizer = SpeechRecognizer.createSpeechRecognizer(ChocolateIME.appContext, wanted);
            recognizer.setRecognitionListener(this);
            service = wanted;
        }
        // Enabled before listening, since every callback checks it.
        setEnabled(true);
        setState(2);
        super.start();
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Mandarin, and only the best result.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, ChocolateIME.appContext.getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        recognizer.startListening(intent);
    }

    /**
     * Done talking: the recording ends and what was said is recognised (state 6).
     */
    @Override
    public void stop() {
        // Only while recording. In state 2 a stop does nothing.
        if (isEnabled() && getState() == 3) {
            recognizer.stopListening();
            // The state moves to recognising at once. The service's own end-of-speech later finds
            // state 4 and does nothing.
            onEndOfSpeech();
        }
    }

    /**
     * Drops the session; nothing is recognised. The popup then offers to continue (state 9).
     */
    @Override
    public void cancel() {
        if (isEnabled() && recognizer != null) {
            recognizer.cancel();
            // Disabled so the service's late callbacks are ignored.
            setEnabled(false);
            markFinished();
            if (listener != null) {
                listener.onVoiceEnd();
            }
        }
    }

    /**
     * Lets the speech service go; the next start connects again.
     */
    @Override
    public void release() {
        // Disabled before the recogniser goes, so no callback acts on a destroyed one.
        setEnabled(false);
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
            service = null;
        }
    }

    private void fail(int failState, int errorCode) {
        // The volume is reset only if recording was under way.
        if (getState() == 3 && listener != null) {
            // The recording stops: the volume drops to silence.
            listener.onVolumeChange(0);
        }
        setEnabled(false);
        // The state is set before the listener hears of the failure.
        setState(failState);
        int messageId;
        // States 4, 5 and 7 have their own message; 8 and any other get the no-match one.
        switch (failState) {
            case 4:
                messageId = R.string.connect_fail;
                break;
            case 5:
                messageId = R.string.no_record_permission;
                break;
            case 7:
                messageId = R.string.network_error_voice;
                break;
            default:
                messageId = R.string.unmatch;
                break;
        }
        if (listener != null) {
            listener.onRecognizeFailed(ChocolateIME.appContext.getString(messageId));
            listener.onVoiceFailed(errorCode);
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        // Ready counts only while connecting; a repeat is ignored.
        if (isEnabled() && getState() == 2) {
            setState(3);
            if (listener != null) {
                listener.onBeginSpeaking();
            }
        }
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    // rmsdB runs from about -2 (silence) to 10 (loud); updates come at most every 35 ms.
    @Override
    public void onRmsChanged(float rmsdB) {
        // shouldProcess thins the updates by time.
        if (isEnabled() && getState() == 3 && listener != null && shouldProcess(System.currentTimeMillis())) {
            // Cast toward zero, then clamped to 0..10: -2.3 gives 0, 6.9 gives 6, 12.7 gives 10.
            int grade = (int) rmsdB;
            listener.onVolumeChange(Math.max(0, Math.min(MAX_VOLUME_GRADE, grade)));
        }
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (isEnabled() && listener != null && buffer != null) {
            // The raw audio is passed whole.
            listener.onVolumeChange(buffer, 0, buffer.length);
        }
    }

    @Override
    public void onEndOfSpeech() {
        if (isEnabled() && getState() == 3) {
            // Recognising follows only from recording.
            setState(VoiceInputManager.STATUS_RECOGNIZING);
            if (listener != null) {
                listener.onRecognizing();
            }
        }
    }

    @Override
    public void onError(int error) {
        // Errors after a cancel, a release or a finish are ignored.
        if (!isEnabled()) {
            return;
        }
        // Permission → 5, network or server → 7, no match or silence → 8, anything else → 4
        // (connect failure).
        switch (error) {
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                fail(5, error);
                break;
            case SpeechRecognizer.ERROR_NETWORK:
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
            case SpeechRecognizer.ERROR_SERVER:
                fail(7, error);
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                fail(8, error);
                break;
            default:
                fail(4, error);
                break;
        }
    }

    /**
     * The first result, with the spoken punctuation turned into marks. No text is a no-match.
     */
    @Override
    public void onResults(Bundle results) {
        if (!isEnabled()) {
            return;
        }
        // A missing bundle or list counts as no match.
        ArrayList<String> texts = results != null ? results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
        if (texts == null || texts.isEmpty() || texts.get(0) == null || texts.get(0).length() == 0) {
            fail(8, SpeechRecognizer.ERROR_NO_MATCH);
            return;
        }
        // Only the first result is used.
        resultText = replacePunctuation(texts.get(0), punctuationIds, punctuations);
        // Disabled before the listener hears, so a further result or error is ignored.
        setEnabled(false);
        markFinished();
        if (listener != null) {
            listener.onRecognizeSucceed(resultText);
            listener.onVoiceEnd();
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
