package com.kwad.sdk.core.lifecycle;

import android.app.Activity;

/** Activity events that ActivityLifecycleManager hands on; onDestroyed receives the destroyed activity. */
public interface ActivityLifecycleListener<T> {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onDestroyed(T t);
}
