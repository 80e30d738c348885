/*
 * Shows the stored update logs in one text view, newest first as the store returns them, or a
 * placeholder text when no log is stored.
 */
package com.brinotro.chocolateime.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.UpdateLogStore;

import java.util.List;

/**
 * The version history: the release notes the update server sent, newest first.
 */
public class VersionHistroyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_history);
        initTitleBar();
        // TextUtils.join puts two line breaks between entries, so the list ["a", "b"] shows as a,
        // a blank line, then b.
        List<String> logs = UpdateLogStore.getInstance().getLogs();
        ((TextView) findViewById(R.id.version_history_text)).setText(logs.isEmpty() ? "无" : TextUtils.join("\n\n", logs));
    }
}
