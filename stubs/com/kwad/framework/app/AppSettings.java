// Stand-in for the Kuaishou ad SDK framework's AppSettings: the app-wide debug switch (off).
package com.kwad.framework.app;

public final class AppSettings {
    public static boolean debugMode = false;

    private AppSettings() {
    }
}
