package com.kwad.sdk.utils;

import com.kwad.sdk.service.ServiceProvider;

/** A Runnable whose work is doTask(); a throw inside it is reported, not propagated to the looper or pool. */
public abstract class BackgroundTask implements Runnable {

    public abstract void doTask();

    @Override
    public final void run() {
        try {
            doTask();
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }
}
