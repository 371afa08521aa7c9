package app.support;

import android.app.Application;

/**
 * Holds the Application the service locator hands out.
 */
public final class AppHolder {
    private static Application application;

    private AppHolder() {
    }

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }
}
