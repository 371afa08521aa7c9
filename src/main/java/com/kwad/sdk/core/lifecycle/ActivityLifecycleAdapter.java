package com.kwad.sdk.core.lifecycle;

import android.app.Activity;

/** Empty listener; onDestroyed hands the activity on to onActivityDestroyed. */
public class ActivityLifecycleAdapter<T> implements ActivityLifecycleListener<T> {
    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onDestroyed(T t) {
        if (t instanceof Activity) {
            onActivityDestroyed((Activity) t);
        }
    }
}
