package app.eventlog.config;

import app.config2.RemoteConfig;
import app.ui.base.AppContext;

/** Holds the app's remote config (config2.RemoteConfig), loaded once from the asset or cached XML config. */
public final class AdErrorCode {
    private static final AdErrorCode INSTANCE = new AdErrorCode();

    private RemoteConfig config;

    private AdErrorCode() {
    }

    public static AdErrorCode obtainInstance() {
        return INSTANCE;
    }

    /** The loaded config, or null when neither source holds a valid one. */
    public synchronized RemoteConfig getConfig() {
        if (config == null) {
            config = RemoteConfig.load(AppContext.INSTANCE.getApplication());
        }
        return config;
    }
}
