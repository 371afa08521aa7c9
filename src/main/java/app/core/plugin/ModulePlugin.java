package app.core.plugin;

import android.app.Application;

/**
 * A module that SdkBootstrap loads by the class name its asset payload gives; it is kept when it accepts
 * the application.
 */
public interface ModulePlugin {
    boolean shouldLoad(Application application);
}
