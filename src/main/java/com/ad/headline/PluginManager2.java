package com.ad.headline;

import android.app.Activity;
import android.app.Application;

import ad.bridge.ActivityTracker;
import ad.bridge.AppContext;

/**
 * The ad hub's lifecycle delegate: hands the application's and the activities' lifecycle
 * (as app.bootstrap2.AppLifecycleBridge passes it on) to ad.bridge.AppContext, and has the hub's
 * ActivityTracker follow the activities.
 */
public final class PluginManager2 {
    private static final PluginManager2 INSTANCE = new PluginManager2();

    private PluginManager2() {
    }

    public static PluginManager2 getInstance() {
        return INSTANCE;
    }

    public void init() {
        AppContext.getInstance();
    }

    public void applicationAttachBaseContext(Application application) {
        AppContext.getInstance().applicationAttachBaseContext(application, application.getBaseContext());
    }

    public void applicationOnCreate(Application application) {
        application.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        AppContext.getInstance().applicationOnCreate(application);
    }

    public void activityOnCreate(Activity activity) {
        AppContext.getInstance().activityOnCreate(activity);
    }

    public void activityOnResume(Activity activity) {
        AppContext.getInstance().activityOnResume(activity);
    }

    public void activityOnPause(Activity activity) {
        AppContext.getInstance().activityOnPause(activity);
    }
}
