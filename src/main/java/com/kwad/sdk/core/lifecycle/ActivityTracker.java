package com.kwad.sdk.core.lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The current activity as last read from ActivityLifecycleManager (updateCurrentActivity reads it again). */
public final class ActivityTracker {

    private static WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityTracker() {
    }

    public static void updateCurrentActivity() {
        current = new WeakReference<>(ActivityLifecycleManager.getInstance().getCurrentActivity());
    }

    public static Activity getCurrentActivity() {
        return current.get();
    }
}
