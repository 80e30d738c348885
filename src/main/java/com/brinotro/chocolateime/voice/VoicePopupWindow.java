package com.brinotro.chocolateime.voice;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.theme.KeyboardSettings;
import com.brinotro.chocolateime.view.CustomPopupWindow;

/**
 * Popup showing the current voice state, the mode name and a control button, all read from
 * VoiceInputManager.
 */
public class VoicePopupWindow extends CustomPopupWindow implements View.OnClickListener {
    /** The speaking state (engine state 3): the volume ripple shows around the icon. */
    public static final int RECORDING = 3;
    private PopupWindow popup;
    private View contentView;
    private TextView hintText;
    private TextView modeText;
    private ImageView icon;
    private ProgressBar progressBar;
    private TextView controlText;
    private int showType = -1;
    private GradientDrawable ripple;
    public VoicePopupWindow(Context context, LatinIME host, int parentWidth, int heightOffset) {
        super(context, host, parentWidth, heightOffset);
        contentView = LayoutInflater.from(context).inflate(R.layout.voice_popupwindow, null);
        this.initViews();
        this.setContentView(contentView);
    }

    private void initViews() {
        float textSize = UiUtils.scaleTextSize(16.0F);
        hintText = (TextView) contentView.findViewById(R.id.voice_hint_id);
        hintText.setTextColor(KeyboardSettings.textColor);
        hintText.setTextSize(textSize);
        modeText = (TextView) contentView.findViewById(R.id.voice_mode_id);
        modeText.setTextColor(KeyboardSettings.textColor);
        modeText.setTextSize(textSize);
        modeText.setOnClickListener(this);
        icon = (ImageView) contentView.findViewById(R.id.voice_icon_id);
        controlText = (TextView) contentView.findViewById(R.id.voice_control_id);
        controlText.setOnClickListener(this);
        controlText.setTextColor(KeyboardSettings.textColor);
        controlText.setTextSize(textSize);
        progressBar = (ProgressBar) contentView.findViewById(R.id.voice_progressbar_circle);
        progressBar.setVisibility(View.GONE);
        // This inner PopupWindow wraps the same content view, while the content is also set on the
        // outer popup through setContentView.
        popup = new PopupWindow(contentView);
        popup.setWindowLayoutMode(0, 0);
    }

    @Override
    public void onClick(View actionView) {
        // Only the control button acts on a click. The mode text is registered as a listener, but
        // clicking it does nothing.
        switch (actionView.getId()) {
            case R.id.voice_control_id:
                VoiceInputManager.getInstance().onControlClick();
                break;
        }
    }

    /**
     * Rebuilds every view from the engine's current state and should be called after each state
     * change. State 6 (analysing) shows the spinner instead of the icon.
     */
    public void updateViews() {
        controlText.setText(VoiceInputManager.getInstance().getButtonText());
        hintText.setText(VoiceInputManager.getInstance().getStateText());
        if (VoiceInputManager.getInstance().getState() == VoiceInputManager.STATUS_RECOGNIZING) {
            progressBar.setVisibility(View.VISIBLE);
            icon.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(VoiceInputManager.getInstance().getStateIcon());
        }

        modeText.setText(VoiceInputManager.getInstance().getModeName());
    }

    /**
     * Shows the engine's state, which the engine has set to the given one before it reports it:
     * the texts and the icon, or the spinner while recognising. The ripple shows only in RECORDING.
     */
    public void setShowType(int state) {
        showType = state;
        updateViews();
        updateRipple(0);
    }

    /**
     * While recording, each volume grade moves the speaking icon on one frame and sets the ripple.
     */
    public void setVolumeGrade(int grade) {
        if (showType == RECORDING) {
            icon.setImageResource(VoiceInputManager.getInstance().getStateIcon());
            updateRipple(grade);
        }
    }

    /**
     * A ring around the icon whose radius is the wave's position for this grade, in the wave's
     * colour; silence (grade 0) or another state shows none.
     */
    private void updateRipple(int grade) {
        VoiceWaveLayout wave = VoiceWaveLayout.getInstance();
        if (ripple == null) {
            ripple = new GradientDrawable();
            ripple.setShape(GradientDrawable.OVAL);
            // The content has no background of its own; without this, drawing skips its overlay.
            contentView.setWillNotDraw(false);
            wave.setRange(0, RecognizerVoiceEngine.MAX_VOLUME_GRADE);
        }
        wave.reset();
        if (showType != RECORDING || grade <= 0) {
            contentView.getOverlay().remove(ripple);
            return;
        }
        wave.updatePosition(grade);
        int radius = wave.getPositionX();
        int x = icon.getLeft() + icon.getWidth() / 2;
        int y = icon.getTop() + icon.getHeight() / 2;
        ripple.setStroke(wave.getLargeDotSize(), wave.getColor());
        ripple.setBounds(x - radius, y - radius, x + radius, y + radius);
        contentView.getOverlay().add(ripple);
        contentView.invalidate();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setMode(boolean mode) {
    }
}
