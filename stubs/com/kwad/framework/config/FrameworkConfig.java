// Stand-in for the Kuaishou ad SDK framework's FrameworkConfig: its build switches (release build, no KS player).
package com.kwad.framework.config;

public final class FrameworkConfig {
    public static boolean isDebug = false;
    public static boolean isDevelopMode = false;
    public static boolean ksPlayerEnabled = false;

    private FrameworkConfig() {
    }
}
