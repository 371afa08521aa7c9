/*
 * Gives ActivityLifecycleListener a no-op base, so a subclass overrides only the events it needs.
 * The generic onCreated and onDestroyed forward to the Activity-typed callbacks only when the
 * object is an Activity.
 */
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.os.Bundle;

/** Empty listener; onCreated and onDestroyed hand the activity on to onActivityCreated and onActivityDestroyed. */
public class ActivityLifecycleAdapter<T> implements ActivityLifecycleListener<T> {
    @Override
    public void onCreated(T t, Bundle bundle) {
        // An object of any other type is dropped silently, so onActivityCreated only ever receives
        // activities.
        if (t instanceof Activity) {
            onActivityCreated((Activity) t, bundle);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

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
