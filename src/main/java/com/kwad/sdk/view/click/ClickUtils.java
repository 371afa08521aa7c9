package com.kwad.sdk.view.click;

import android.view.View;

/** Click helpers for the SDK's views. */
public final class ClickUtils {
    private ClickUtils() {
    }

    /** Sets one listener on each of the views; null views are skipped. */
    public static void setOnClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
