/*
 * Settings screen for hot-word and app updates. It shows and toggles the auto-update preference,
 * shows the last hot-word update and the current version, and starts manual hot-word downloads and
 * update checks. Each manual action first checks whether a matching download is already running.
 * If none is, it shows a cancellable progress dialog and posts a delayed message to the handler. A
 * receiver registered in onCreate and removed in onDestroy listens for the new-version status
 * action, and onResume refreshes the new-version badge from LatinIME.
 */
package com.brinotro.chocolateime.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.CustomDialog;
import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.scene.DownloadManager;
import com.brinotro.chocolateime.download.request.HotwordDownloadRequest;
import com.brinotro.chocolateime.download.service.DownloadHub;
import com.brinotro.chocolateime.update.UpdateManager;
import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.device.UiUtils;

import java.util.Calendar;

public class HotwordUpdateActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = HotwordUpdateActivity.class.getSimpleName();

    private RelativeLayout autoUpdateHotwordLayout;
    private CheckBox autoUpdateHotwordCheckBox;

    private LinearLayout manualHotwordUpdateLayout;
    TextView manualHotwordUpdateSummary;

    private LinearLayout manualSoftwareUpdateLayout;
    private TextView manualSoftwareUpdateSummary;

    private RelativeLayout versionHistoryLayout;
    TextView hotwordUpdateTitle;
    private ImageView newVersionIcon;

    /**
     * Registered in onCreate and unregistered in onDestroy, and the two calls must stay paired,
     * since unregistering a receiver that was never registered throws.
     */
    private BroadcastReceiver statusReceiver;

    private LayoutInflater layoutInflater;
    /**
     * Only one progress dialog is kept: each manual action dismisses the previous one before
     * building a new one, and onDestroy dismisses it so no dialog window stays attached to a
     * finished activity.
     */
    CustomDialog progressDialog;
    private View progressView;

    /**
     * Package-visible and built with this activity; the hot-word action posts message 1 to it and
     * the software action posts message 0, each with a one-second delay.
     */
    Handler handler = new HotwordUpdateHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotword_update);
        initViews();

        statusReceiver = new NewVersionReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // A custom action string rather than a system broadcast, so the receiver only hears
        // senders that use exactly this action.
        intentFilter.addAction("android.net.conn.NEWVERSION_STATUS_CHANGE");
        this.registerReceiver(statusReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again each time the screen returns to the front, so the badge follows version state
        // that changed while another screen was shown.
        updateNewVersionIcon();
    }

    @Override
    public void onDestroy() {
        this.unregisterReceiver(statusReceiver);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shows the badge only while LatinIME reports a newer version; GONE rather than INVISIBLE, so
     * the row keeps no empty space for it.
     */
    final void updateNewVersionIcon() {
        if (LatinIME.hasNewVersion()) {
            newVersionIcon.setVisibility(View.VISIBLE);
        } else {
            newVersionIcon.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        initTitleBar();
        layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Auto update hot words
        autoUpdateHotwordLayout = (RelativeLayout)findViewById(R.id.bt_auto_update_hotword);
        autoUpdateHotwordLayout.setOnClickListener(this);
        autoUpdateHotwordCheckBox= (CheckBox)findViewById(R.id.checkBox_auto_update_hotword);
        // Auto-update defaults to on when the preference has never been written.
        autoUpdateHotwordCheckBox.setChecked(
                PrefUtils.getBoolean("auto_update_hotword", true));

        // Manual update hot words
        manualHotwordUpdateLayout = (LinearLayout)findViewById(R.id.bt_manual_hotword_update);
        manualHotwordUpdateLayout.setOnClickListener(this);
        manualHotwordUpdateSummary = (TextView)findViewById(R.id.bt_manual_hotword_update_summary);
        // The summary falls back to "无" when no manual hot-word update summary has been stored.
        manualHotwordUpdateSummary.setText(String.format(getString(R.string.hotword_summary),
            PrefUtils.getString("manual_update_hotword_summary", "无")));

        // Manual update software
        manualSoftwareUpdateLayout = (LinearLayout)findViewById(R.id.bt_manual_software_update);
        manualSoftwareUpdateLayout.setOnClickListener(this);
        manualSoftwareUpdateSummary = (TextView)findViewById(R.id.bt_manual_software_update_summary);
        manualSoftwareUpdateSummary.setText(String.format(getString(R.string.cur_version), UiUtils.getVersionName()));

        newVersionIcon = (ImageView)findViewById(R.id.new_version_id);

        // Show version history
        versionHistoryLayout = (RelativeLayout)findViewById(R.id.bt_version_histroy);
        versionHistoryLayout.setOnClickListener(this);

        hotwordUpdateTitle = (TextView)findViewById(R.id.bt_hotword_update_title);
        // Builds the title from the stored last-update text. With a colon, the part after the
        // first colon is shown, so "v: abc" gives "abc" and "a:b:c" gives "b". Without a colon,
        // the whole trimmed text is shown. Text made only of colons splits into an empty array and
        // falls through to the whole-text branch, and an empty value shows "无".
        String lastUpdate = PrefUtils.getString("last_update_hot_word", "");
        if(lastUpdate != null && lastUpdate.length() > 0){
            String[] parts = lastUpdate.split(":");
            if(parts != null){
                if(parts.length > 1){
                    hotwordUpdateTitle.setText(String.format(getString(R.string.hotword_title), parts[1].trim()));
                }else if(parts.length == 1){
                    hotwordUpdateTitle.setText(String.format(getString(R.string.hotword_title), parts[0].trim()));
                }else{
                    hotwordUpdateTitle.setText(String.format(getString(R.string.hotword_title), lastUpdate.trim()));
                }
            }else{
                hotwordUpdateTitle.setText(String.format(getString(R.string.hotword_title), lastUpdate.trim()));
            }
        }else{
            hotwordUpdateTitle.setText(String.format(getString(R.string.hotword_title), "无"));
        }

        versionHistoryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_auto_update_hotword:
                // The row click flips the checkbox and writes the new state at once, so the stored
                // preference always matches what is shown.
                autoUpdateHotwordCheckBox.setChecked(!autoUpdateHotwordCheckBox.isChecked());
                PrefUtils.putBoolean("auto_update_hotword", autoUpdateHotwordCheckBox.isChecked());
                break;
            case R.id.bt_manual_hotword_update:
                startManualHotwordUpdate();
                break;
            case R.id.bt_manual_software_update:
                startManualSoftwareUpdate();
                break;
            case R.id.bt_version_histroy:
                Intent intent = new Intent();
                intent.setClass(this, VersionHistroyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    private void startManualHotwordUpdate() {
        // Either hot-word list is downloaded as update_words.bin, the key the download runs under,
        // whether the keyboard or this screen started it.
        if (DownloadManager.getInstance().isDownloading("update_words.bin")) {
            ChocolateIME.showToast(getString(R.string.downloading_hot_word));
            return;
        }
        // Inflated fresh for each dialog, since one view can only have one parent at a time.
        progressView = layoutInflater.inflate(R.layout.circle_progress, null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new CustomDialog(this);
        progressDialog.setTitle(R.string.get_hot_word);
        progressDialog.setContentView(progressView);
        progressDialog.setNegativeButton(R.string.cancel, new HotwordCancelListener(this));
        progressDialog.show();
        // The dialog stays up for at least one second before the handler receives message 1;
        // cancelling goes through HotwordCancelListener.
        handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
        return;
    }

    /**
     * Submits a hot-word request to DownloadHub. It uses the "hotword_be" source when ChocolateIME
     * reports it enabled and "hotword" otherwise, and the result arrives through
     * HotwordDownloadCallback.
     */
    final void downloadHotword() {
        DownloadHub.getInstance().submit(new HotwordDownloadRequest(
                ChocolateIME.isHotwordBeEnabled() ? "hotword_be" : "hotword", 0L),
                new HotwordDownloadCallback(this));
    }

    private void startManualSoftwareUpdate() {
        // A running update download only blocks a new request during its first minute. If it
        // started 30 s ago (30000 < 60000 ms), the toast is shown; at 90 s the dialog opens and a
        // new check can begin even though the old download is still flagged.
        if (DownloadManager.getInstance().isDownloading(DownloadManager.TYPE_UPDATE) &&
                Calendar.getInstance().getTimeInMillis() - LatinIME.softwareDownloadStartTime < 1000 * 60) {
            ChocolateIME.showToast(R.string.software_downloading);
            return;
        }
        progressView = layoutInflater.inflate(R.layout.circle_progress, null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new CustomDialog(this);
        progressDialog.setTitle(R.string.update_newest_version);
        progressDialog.setContentView(progressView);
        progressDialog.setNegativeButton(R.string.cancel, new SoftwareUpdateCancelListener(this));
        progressDialog.show();
        // Follows the hot-word path, but with message 0 and its own cancel listener.
        handler.sendMessageDelayed(handler.obtainMessage(0), 1000);
        return;
    }

    /**
     * Repeats the one-minute guard because a second has passed since the dialog opened. Otherwise
     * it stamps LatinIME.lastUpdateCheckTime before asking UpdateManager to check, so the time is
     * recorded even if the check never reports back.
     */
    final void checkSoftwareUpdate() {
        if (DownloadManager.getInstance().isDownloading(DownloadManager.TYPE_UPDATE) &&
                Calendar.getInstance().getTimeInMillis() - LatinIME.softwareDownloadStartTime < 1000 * 60) {
            ChocolateIME.showToast(R.string.downloading);
            return;
        } else {
            LatinIME.lastUpdateCheckTime = Calendar.getInstance().getTimeInMillis();
            UpdateManager.getInstance().checkUpdate(new UmengUpdateListener(this));
        }
    }
}
