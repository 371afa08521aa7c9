/*
 * Passes a web page's dismiss request to a native listener on the UI thread; the call's argument
 * and callback are ignored, and onDestroy drops the listener so later calls do nothing.
 */
package com.kwad.components.core.webview.jshandler.common;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.response.JsHandler;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

public final class DismissHandler implements JsHandler {
    private DismissListener listener;

    public DismissHandler(DismissListener dismissListener) {
        this.listener = dismissListener;
    }

    public static DismissListener getListener(DismissHandler dismissHandler) {
        return dismissHandler.listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 210);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback jsCallback) {
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The listener is read again when the task runs, since onDestroy may clear it
                // after the post and before the run.
                if (DismissHandler.getListener(DismissHandler.this) != null) {
                    DismissHandler.getListener(DismissHandler.this).onDismiss();
                }
            }
        });
    }
}
