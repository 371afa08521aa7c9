// Stand-in for the appunion ("Vigame") ad SDK's VigameApiActivity: the full-screen page that shows the
// ad view handed over through ViewUtils.setupRootView, until ViewUtils.closeActivity finishes it.
package com.qapp.appunion.sdk.newapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.ads.sdk.core.ViewUtils;

public class VigameApiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = ViewUtils.attach(this);
        if (root == null) {
            finish();
            return;
        }
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        setContentView(root);
    }
}
