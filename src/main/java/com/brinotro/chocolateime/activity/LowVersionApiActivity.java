/*
 * Screen shown instead of the settings when the application reports an unsupported API level. It
 * displays a message with a logo placed beside the text, and offers switchToEnabledInputMethod as
 * a way to leave this keyboard for another enabled one.
 */
package com.brinotro.chocolateime.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.view.SurroundTextView;

import java.util.List;

public class LowVersionApiActivity extends BaseActivity {

    private SurroundTextView imageText;

    private TextView okButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.low_version_api_activity);
        
        imageText = (SurroundTextView)findViewById(R.id.image_text);
        okButton = (TextView) findViewById(R.id.txt_ok);
        
        imageText.setText(getString(R.string.nonsupport_title));
    
        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_logo_sorrily);
        imageText.setImage(icon, 10, 10);
        
        okButton.setOnClickListener(new OkButtonClickListener(this));
    }
    
    /**
     * Does nothing when the application holds no LatinIME instance. With the enabled list [this
     * app, other], the loop moves past index 0 and stops at 1, the last index, so the other method
     * is chosen. If every entry belongs to this package, the last one is used.
     */
    final void switchToEnabledInputMethod() {
        LatinIME latinIME = ((ChocolateIME) getApplication()).getLatinIME();
        if (null != latinIME) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            List<InputMethodInfo> list = imm.getEnabledInputMethodList();
            // Switches to the first enabled input method other than this one; this assumes the
            // list is not empty.
            int i = 0;
            while (i < list.size() - 1 && getPackageName().equals(list.get(i).getPackageName())) {
                i++;
            }
            latinIME.switchInputMethod(list.get(i).getId());
        }
    }
}
