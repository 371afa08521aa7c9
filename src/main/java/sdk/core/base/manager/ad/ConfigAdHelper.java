package sdk.core.base.manager.ad;

import java.util.HashMap;

/**
 * The ad config values the engine has sent with its ads, merged: the ad hub merges each ad's
 * config in when it shows or updates the ad, a later value replacing an earlier one.
 */
public final class ConfigAdHelper {
    private static final HashMap<String, String> merged = new HashMap<>();

    private ConfigAdHelper() {
    }

    public static synchronized void mergeConfig(HashMap<String, String> config) {
        if (config != null) {
            merged.putAll(config);
        }
    }
}
