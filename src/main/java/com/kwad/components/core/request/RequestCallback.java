package com.kwad.components.core.request;

import androidx.annotation.WorkerThread;

/**
 * Told when an ad request starts. The dispatcher calls {@link #onLoadStart}; the loaders implement
 * {@link #onRequestStart}, so the one hands on to the other.
 */
public interface RequestCallback {
    @WorkerThread
    void onRequestStart();

    @WorkerThread
    default void onLoadStart() {
        onRequestStart();
    }
}
