/*
 * A singleton whose getters read straight from ActivityLifecycleManager. getApplication returns
 * null until that manager is initialised, and getCurrentActivity returns null until it sees an
 * activity created or resumed.
 */
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;

/** The name the context helpers use for ActivityLifecycleManager's application and current activity. */
public final class ActivityLifecycleHelper {

    private static final ActivityLifecycleHelper INSTANCE = new ActivityLifecycleHelper();

    private ActivityLifecycleHelper() {
    }

    public static ActivityLifecycleHelper getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return ActivityLifecycleManager.getInstance().getApplication();
    }

    /**
     * This getter is static, unlike getApplication, so it needs no getInstance call.
     */
    public static Activity getCurrentActivity() {
        return ActivityLifecycleManager.getInstance().getCurrentActivity();
    }
}
