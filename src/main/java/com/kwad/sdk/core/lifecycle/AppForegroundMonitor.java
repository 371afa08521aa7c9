package com.kwad.sdk.core.lifecycle;

/** The name some callers use for the foreground check of {@link AppLifecycleMonitor}. */
public final class AppForegroundMonitor {

    private static final AppForegroundMonitor INSTANCE = new AppForegroundMonitor();

    private AppForegroundMonitor() {
    }

    public static AppForegroundMonitor getInstance() {
        return INSTANCE;
    }

    public static boolean isAppOnForeground() {
        return AppLifecycleMonitor.isAppOnForeground();
    }
}
