/*
 * Shows a centred dialog-style activity whose content comes from layout nx7 and which closes only
 * when the view with id uit is clicked, because back presses are ignored.
 */
package com.talmetec.bridge;

import app.config2.StartupConfig;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.mqa.jdsjzh.R;

public class DialogActivity extends FragmentActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.uit) {
            finish();
        }
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // The orientation is requested on every release except API 26 (Android 8.0). The value
            // comes from the shared StartupConfig.
            setRequestedOrientation(StartupConfig.getInstance().getLayoutMode());
        }
        // Window flags are applied before super.onCreate and setContentView, so the window is
        // configured before any content is inflated.
        StartupConfig.getInstance().applyWindowFlags(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nx7);
        findViewById(R.id.uit).setOnClickListener(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The dialog spans the full width and is only
        // as tall as its content.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Left empty so the back key does not close the activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false, so touches the window does not handle, such as taps outside the content,
        // are not consumed.
        return false;
    }
}
