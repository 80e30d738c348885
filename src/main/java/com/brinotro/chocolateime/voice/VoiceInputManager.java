/*
 * Lazily created single manager that picks one voice engine by mode and turns the engine's integer
 * state into the panel's hint text, button text and icon. The mode comes from the voice_input
 * preference unless the default-engine flag forces 0. Clicks on the control go through
 * onControlClick, which starts, cancels or stops by state. Starts are queued as message 0 on the
 * manager's own handler, and cancel and stop drop that pending message first so a queued start
 * cannot follow them. The listener is kept here and handed to each engine that is selected.
 */
package com.brinotro.chocolateime.voice;

import android.os.Handler;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.FeatureFlags;
import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.device.UiUtils;

public class VoiceInputManager {
    public int mode;
    private Handler handler;
    VoiceEngine engine;
    private VoiceListener listener;
    private static VoiceInputManager instance = null;
    /**
     * Indexed by mode; with three names, mode 3 has no name.
     */
    public static final String[] MODE_NAMES = {"\u7d2b\u51ac\u8bed\u97f3", "\u8baf\u98de\u8bed\u97f3", "\u767e\u5ea6\u8bed\u97f3"};
    private static int[] stateIcons = {R.drawable.speak_now_state1, R.drawable.speak_now_state2, R.drawable.speak_now_state3};
    /**
     * Static frame index shared by getStateIcon across calls; it is not reset when the state
     * changes.
     */
    public static int iconIndex = 0;
    /** The engine state while the speech is analysed (6). */
    public static final int STATUS_RECOGNIZING = 6;

    /**
     * The listener is still null here, so the first engine gets a null listener until setListener
     * is called.
     */
    public VoiceInputManager() {
        this.handler = new VoiceInputHandler(this);
        if (FeatureFlags.useDefaultVoiceEngine){
            setMode(0);
        }else {
            setMode(PrefUtils.getInt("voice_input", 0));
        }
        selectEngine(this.mode);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }

    public static VoiceInputManager getInstance() {
        if (instance == null) {
            instance = new VoiceInputManager();
        }
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    /**
     * A mode outside 0 to 3 keeps the previously selected engine, or leaves it null on first
     * construction, while mode is still updated.
     */
    public void selectEngine(int mode) {
        setMode(mode);
        switch (mode) {
            case 0:
                this.engine = ZidongVoiceEngine.getInstance();
                break;
            case 1:
                this.engine = IflytekVoiceEngine.getInstance();
                break;
            case 2:
                this.engine = BaiduVoiceEngine.getInstance();
                break;
            case 3:
                this.engine = ExtraVoiceEngine.getInstance();
                break;
        }

        if (this.engine != null) {
            this.engine.setListener(this.listener);
        }

    }

    public void start() {
        if (this.engine != null) {
            this.engine.start();
        }

    }

    public void startDelayed() {
        if (this.engine != null) {
            // Removing the pending start first collapses repeated clicks within the 10 ms delay
            // into one start.
            this.handler.removeMessages(0);
            this.handler.sendEmptyMessageDelayed(0, 10L);
        }

    }

    public void cancel() {
        this.handler.removeMessages(0);
        if (this.engine != null) {
            this.engine.cancel();
        }
    }

    public void stop() {
        this.handler.removeMessages(0);
        // The stop reaches the engine only when at least one of its required packages is
        // installed.
        if (isEngineAvailable() && this.engine != null) {
            this.engine.stop();
        }

    }

    public int getState() {
        // -1 stands for no engine and matches no case in the text and icon switches, which then
        // give their defaults.
        return this.engine != null ? this.engine.getState() : -1;
    }

    public String getModeName() {
        String str = "";
        // An out-of-range mode, such as 3, throws inside the try and leaves the empty string.
        try {
            str = MODE_NAMES[getMode()];
        } catch (Exception e) {
        }

        return str;
    }

    public String getModeHint() {
        // The switch_voice_mode string is a format that takes the mode name, which may be empty.
        return String.format(ChocolateIME.appContext.getString(R.string.switch_voice_mode), this.getModeName());
    }

    public String getStateText() {
        String text = "";
        if (this.engine == null) {
            return text;
        } else {
            // States without a case leave the empty string.
            switch (this.engine.getState()) {
                case 0:
                    text = this.getModeHint();
                    break;
                case 1:
                    text = ChocolateIME.appContext.getString(R.string.please_open_voice);
                    break;
                case 2:
                    text = ChocolateIME.appContext.getString(R.string.connecting);
                    break;
                case 3:
                    text = ChocolateIME.appContext.getString(R.string.please_talk);
                    break;
                case 4:
                    text = ChocolateIME.appContext.getString(R.string.connect_fail);
                    break;
                case 5:
                    text = ChocolateIME.appContext.getString(R.string.no_record_permission);
                    break;
                case 6:
                    text = ChocolateIME.appContext.getString(R.string.analysising);
                    break;
                case 7:
                    text = ChocolateIME.appContext.getString(R.string.network_error_voice);
                    break;
                case 8:
                    text = ChocolateIME.appContext.getString(R.string.unmatch);
                    break;
                case 9:
                    text = ChocolateIME.appContext.getString(R.string.please_continue);
                    break;
            }

            return text;
        }
    }

    public String getButtonText() {
        String text = "";
        if (this.engine == null) {
            return text;
        } else {
            // State 0 has no case, so the idle panel shows no button text.
            switch (this.engine.getState()) {
                case 1:
                    text = ChocolateIME.appContext.getString(R.string.start);
                    break;
                case 2:
                    text = ChocolateIME.appContext.getString(R.string.cancel);
                    break;
                case 3:
                    text = ChocolateIME.appContext.getString(R.string.talk_finish);
                    break;
                case 4:
                case 5:
                case 7:
                case 8:
                    text = ChocolateIME.appContext.getString(R.string.retry);
                    break;
                case 6:
                    text = ChocolateIME.appContext.getString(R.string.cancel);
                    break;
                case 9:
                    text = ChocolateIME.appContext.getString(R.string.str_continue);
                    break;
            }

            return text;
        }
    }

    public int getStateIcon() {
        int icon = R.drawable.speak_now_state1;
        if (this.engine == null) {
            return icon;
        } else {
            // States 0, 1, 2, 9 and any unlisted state keep the first speaking frame.
            switch (this.engine.getState()) {
                case 3:
                    // cycle through the speaking animation frames
                    if (iconIndex >= stateIcons.length - 1) {
                        // Each call moves one frame forward and wraps: with three frames, index 2
                        // goes back to 0.
                        iconIndex = 0;
                    } else {
                        ++iconIndex;
                    }

                    icon = stateIcons[iconIndex];
                    break;
                case 4:
                case 5:
                case 7:
                case 8:
                    icon = R.drawable.alerts_and_states_warning;
                    break;
                case 6:
                    icon = R.drawable.progress_circle;
            }

            return icon;
        }
    }

    public boolean isEngineAvailable() {
        boolean flag = false;
        // Needs an engine to be selected. Returns true as soon as any listed package is installed;
        // a null or empty list gives false.
        String[] packages = this.engine.getRequiredPackages();
        if (packages != null) {
            for (int i = 0; i < packages.length; ++i) {
                if (UiUtils.isPackageInstalled(packages[i])) {
                    return true;
                }
            }
            return flag;
        } else {
            return flag;
        }
    }

    public void setListener(VoiceListener listener) {
        this.listener = listener;
        // Pushed to the current engine at once; later selectEngine calls pass it on too.
        if (this.engine != null) {
            this.engine.setListener(this.listener);
        }
    }

    /**
     * States 1, 4, 5, 7, 8 and 9 (re)start the engine. Connecting (2) and analysing (6) cancel it,
     * and speaking (3) stops it, so what was said is recognised.
     */
    public void onControlClick() {
        if (this.engine != null) {
            switch (this.engine.getState()) {
                case 1:
                case 4:
                case 5:
                case 7:
                case 8:
                case 9:
                    // Restarts go through the 10 ms handler delay rather than calling the engine
                    // directly.
                    this.startDelayed();
                    break;
                case 2:
                    this.cancel();
                    break;
                case 3:
                    this.stop();
                    break;
                case 6:
                    this.cancel();
            }

        }
    }
}
