/*
 * Holds its state in weak references: the current activity is a WeakReference, and the started
 * activities sit in a weak-keyed set. Neither pins an activity in memory. startedCount mirrors
 * that set, and foreground and background callbacks fire only when it moves between 0 and 1. The
 * two listener lists are copy-on-write, so events can be handed out while listeners register or
 * unregister.
 */
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks the host's activities once the SDK init registers it on the Application: the current (last
 * resumed) activity, whether any activity is started (foreground), and hands the events to listeners. An activity
 * started before the init is counted, without an event, when it is seen paused.
 */
public final class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();

    private final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    private final List<AppBackgroundListener> backgroundListeners = new CopyOnWriteArrayList<>();
    private Application application;
    /**
     * Weak, so a finished activity can be collected even if no destroy event clears this
     * reference.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private int startedCount;
    /**
     * Lets onActivityPaused and onActivityStopped tell whether an activity has already been
     * counted.
     */
    private final Set<Activity> startedActivities = Collections.newSetFromMap(new WeakHashMap<>());

    private ActivityLifecycleManager() {
    }

    public static ActivityLifecycleManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application app) {
        // A repeat init with the same Application is ignored, so the callbacks are not registered
        // twice. A different Application resets the count and the set.
        if (app != null && app != application) {
            application = app;
            startedCount = 0;
            startedActivities.clear();
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    public Application getApplication() {
        return application;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public boolean isAppOnForeground() {
        return startedCount > 0;
    }

    public void registerListener(ActivityLifecycleListener listener) {
        // The contains check keeps a single entry per listener, so each event reaches it once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(ActivityLifecycleListener listener) {
        listeners.remove(listener);
    }

    public void registerBackgroundListener(AppBackgroundListener listener) {
        if (listener != null && !backgroundListeners.contains(listener)) {
            backgroundListeners.add(listener);
        }
    }

    public void unregisterBackgroundListener(AppBackgroundListener listener) {
        backgroundListeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
        // The copy-on-write list lets a listener unregister itself during this loop without a
        // ConcurrentModificationException.
        for (ActivityLifecycleListener listener : listeners) {
            listener.onCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities.add(activity);
        // Post-increment means listeners fire only on the 0 to 1 step. For example, a second
        // activity starting while one is visible moves the count from 1 to 2 with no callback.
        if (startedCount++ == 0) {
            for (AppBackgroundListener listener : backgroundListeners) {
                listener.onBackToForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Example: activity A was started before init, so the count is 0. A pauses, so the count
        // becomes 1. A stops, so the count returns to 0 and onBackToBackground fires.
        if (startedActivities.add(activity)) {
            startedCount++;
        }
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The && short-circuits, so the count drops only for an activity in the set. Listeners
        // fire when it reaches zero.
        if (startedActivities.remove(activity) && --startedCount == 0) {
            for (AppBackgroundListener listener : backgroundListeners) {
                listener.onBackToBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared only when it points at this activity, so destroying a
        // background activity keeps the resumed one as current.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
        for (ActivityLifecycleListener listener : listeners) {
            listener.onDestroyed(activity);
        }
    }
}
