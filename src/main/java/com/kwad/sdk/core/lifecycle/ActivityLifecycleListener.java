package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.os.Bundle;

/** Activity events that ActivityLifecycleManager hands on; onCreated and onDestroyed receive the activity. */
public interface ActivityLifecycleListener<T> {
    void onCreated(T t, Bundle bundle);

    void onActivityCreated(Activity activity, Bundle bundle);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onDestroyed(T t);
}
