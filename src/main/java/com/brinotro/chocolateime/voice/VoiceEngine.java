/*
 * Base for the voice engines. It holds the engine's numeric state, an enabled flag, the listener
 * and the last result text, and sends work through one Handler built on itself. Subclasses supply
 * release, cancel, stop and their required packages. start here only queues messages, and the
 * manager reads the state to pick texts and icons.
 */
package com.brinotro.chocolateime.voice;

import android.os.Handler;
import android.os.Message;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;

import java.util.Calendar;

public abstract class VoiceEngine {
    String resultText;
    private int state;
    VoiceListener listener;
    /**
     * Paired by index with punctuations, so both arrays must keep the same length and order.
     */
    static final int[] punctuationIds = new int[]{R.string.period, R.string.comma, R.string.question, R.string.bang_ext, R.string.bang};
    static final String[] punctuations = new String[]{"。", "，", "？", "！", "！"};
    private boolean enabled = false;
    private long currentTime = 0;
    private long lastTime = 0;
    Handler handler = new VoiceEngineHandler(this);

    public VoiceEngine() {
    }

    public abstract void release();

    public void start() {
        handler.sendEmptyMessage(0);
        // Removing any pending 18 before queueing a new one keeps a single delayed 18, one second
        // after the latest start.
        handler.removeMessages(18);
        handler.sendEmptyMessageDelayed(18, 1000);
    }

    public abstract void cancel();

    public abstract void stop();

    public abstract String[] getRequiredPackages();

    public void setState(int status) {
        state = status;
    }

    public int getState() {
        return state;
    }

    public void setEnabled(boolean active) {
        enabled = active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // Lets an update through at most every 35 ms.
    public boolean shouldProcess(long time) {
        currentTime = time;
        // With lastTime 1000, time 1020 gives false. Time 1040 passes and sets lastTime from the
        // clock, not from time.
        if (currentTime - lastTime < 35L) {
            return false;
        }
        lastTime = Calendar.getInstance().getTimeInMillis();
        return true;
    }

    public void sendEmpty(int type) {
        handler.sendEmptyMessage(type);
    }

    public void post(Message msg) {
        handler.sendMessage(msg);
    }

    public void cancelMessages(int type) {
        handler.removeMessages(type);
    }

    public void markFinished() {
        state = 9;
    }

    public void setListener(VoiceListener listener) {
        this.listener = listener;
    }

    final String replacePunctuation(String source, int[] labelIds, String[] replacements) {
        if (source == null) {
            return null;
        } else {
            for (int index = 0; index < labelIds.length; ++index) {
                // replaceAll reads each label as a regular expression, and replacements needs at
                // least as many entries as labelIds.
                source = source.replaceAll(ChocolateIME.appContext.getString(labelIds[index]), replacements[index]);
            }

            return source;
        }
    }
}
