package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** A main-thread handler that hands its messages to a callback it holds weakly (so a view it serves can go). */
public class WeakHandler extends Handler {
    public interface HandlerCallback {
        void handleMessage(Message message);
    }

    private final WeakReference<HandlerCallback> callback;

    public WeakHandler(HandlerCallback callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message message) {
        HandlerCallback target = callback.get();
        if (target != null) {
            target.handleMessage(message);
        }
    }
}
