/*
 * Lets a web page launch one fixed activity through an explicit component intent and reports the
 * outcome to the page's callback. The context is held weakly so the handler does not keep it
 * alive; once it is gone, a call does nothing and no callback fires.
 */
package com.kwad.components.core.webview.jshandler.common;

import app.util.codec.StringDecryptKt;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.response.JsHandler;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.u.boh.StringDecoder;

import java.lang.ref.WeakReference;

public final class OpenAppHandler implements JsHandler {
    private final WeakReference<Context> contextRef;

    public OpenAppHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @SuppressLint({"WrongConstant"})
    private static boolean openApp(Context context) {
        try {
            Intent intent = new Intent();
            // The explicit component targets one activity directly, and any failure to start it,
            // such as the activity not existing, is caught and reported as false.
            intent.setComponent(new ComponentName(StringDecryptKt.decryptString(new byte[]{}, 152), StringDecryptKt.decryptString(new byte[]{}, 83)));
            intent.putExtra(StringDecoder.decode(new byte[]{}, 233), true);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(StringDecryptKt.decryptString(new byte[]{}, 126));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback jsCallback) {
        if (this.contextRef.get() != null) {
            boolean openApp = openApp(this.contextRef.get());
            // On success the callback receives no data; on failure it receives code -1 and a fixed
            // message.
            if (jsCallback != null) {
                if (openApp) {
                    jsCallback.onSuccess(null);
                } else {
                    jsCallback.onError(-1, StringDecryptKt.decryptString(new byte[]{}, 143));
                }
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 187);
    }

    /**
     * Nothing is released here, because the weak reference already lets the context go.
     */
    @Override
    public final void onDestroy() {
    }
}
