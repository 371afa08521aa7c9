package app.config4;

import app.config2.StartupConfig;

/** One config value by key, as the start-up config (the manifest's meta-data) holds it. */
public final class ConfigFacade {
    private static final ConfigFacade INSTANCE = new ConfigFacade();

    private ConfigFacade() {
    }

    public static ConfigFacade sharedInstance() {
        return INSTANCE;
    }

    public String getSingleValue(String key) {
        return StartupConfig.getInstance().getConfigValue(key);
    }
}
