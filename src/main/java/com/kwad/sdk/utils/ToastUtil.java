/*
 * Shows a toast at once through Toast.makeText, so callers must be on a thread with a Looper,
 * normally the main thread.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts of the SDK's messages. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The duration goes straight to Toast, which expects LENGTH_SHORT or LENGTH_LONG.
     */
    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
