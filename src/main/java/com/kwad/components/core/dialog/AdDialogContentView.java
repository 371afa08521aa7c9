/*
 * Shows the ad dialog's page in a full-size web view with JavaScript on, and puts a square close
 * button over its top-end corner. The button does not close anything itself: it only asks the
 * listener, if one is set, to dismiss.
 */
package com.kwad.components.core.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/** The ad dialog's content: the dialog's page (Config.url) in a web view, and a close button that asks to dismiss. */
public final class AdDialogContentView extends FrameLayout {
    /**
     * While this is null, clicks on the close button are dropped.
     */
    @Nullable
    private ChangeListener changeListener;

    public interface ChangeListener {
        void onDismissRequested();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public AdDialogContentView(Context context, AdDialog dialog, AdDialog.Config config) {
        super(context);
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // With no URL the web view stays blank, but the close button still works.
        if (config.url != null) {
            webView.loadUrl(config.url);
        }
        TextView close = new TextView(context);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0x99000000);
        close.setGravity(Gravity.CENTER);
        // 32 dp in pixels: at a density of 2.0 that is 64 px, and at 2.75 it is 88 px.
        int size = Math.round(32 * getResources().getDisplayMetrics().density);
        // Added after the web view, so it is drawn on top of the page.
        addView(close, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeListener != null) {
                    changeListener.onDismissRequested();
                }
            }
        });
    }

    /**
     * A later call replaces the earlier listener, and passing null stops the requests.
     */
    public void setChangeListener(ChangeListener listener) {
        this.changeListener = listener;
    }
}
