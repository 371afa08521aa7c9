package com.kwad.sdk.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.kwad.sdk.core.log.Logger2;

/** Clipboard helper: {@link #a} puts a text on the system clipboard under a label and says whether it could. */
public final class o {
    private o() {
    }

    public static boolean a(Context context, String label, String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return false;
            }
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
            return true;
        } catch (Throwable t) {
            Logger2.printStackTraceOnly(t);
            return false;
        }
    }
}
