/*
 * Static pass-throughs to ActivityLifecycleManager's background-listener list and foreground
 * check. The singleton holds no state. isAppOnForeground stays false until the manager is
 * initialised and sees an activity start or pause.
 */
package com.kwad.sdk.core.lifecycle;

/** Foreground/background switches of the app (see ActivityLifecycleManager). */
public final class AppLifecycleMonitor {

    private static final AppLifecycleMonitor INSTANCE = new AppLifecycleMonitor();

    private AppLifecycleMonitor() {
    }

    public static AppLifecycleMonitor getInstance() {
        return INSTANCE;
    }

    public static void registerListener(AppBackgroundListener listener) {
        ActivityLifecycleManager.getInstance().registerBackgroundListener(listener);
    }

    public static void unregisterListener(AppBackgroundListener listener) {
        ActivityLifecycleManager.getInstance().unregisterBackgroundListener(listener);
    }

    public static boolean isAppOnForeground() {
        return ActivityLifecycleManager.getInstance().isAppOnForeground();
    }
}
