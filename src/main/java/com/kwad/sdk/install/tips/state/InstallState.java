package com.kwad.sdk.install.tips.state;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The install prompt's state: the activity it was last shown over. While that activity is alive the status
 * is 1 (a prompt is up), else 0.
 */
public final class InstallState {
    private static WeakReference<Activity> boundActivity = new WeakReference<>(null);

    private InstallState() {
    }

    public static void bindActivity(Activity activity) {
        boundActivity = new WeakReference<>(activity);
    }

    public static int getStatus() {
        Activity activity = boundActivity.get();
        return activity != null && !activity.isFinishing() ? 1 : 0;
    }
}
