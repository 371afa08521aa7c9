package com.kwad.sdk.app;

/** One app on the device as the installed-app collection reports it (see AppPackageCollector). */
public final class AppPackageInfo {
    public String packageName;
    public String appName;
    public String versionName;
    public boolean isSystemApp;
    public long firstInstallTime;
    public long lastUpdateTime;
    /** How the app was found: 1 launcher query, 2 package list, 3 the host's own list. */
    public int reportMethod;
}
