package com.kwad.components.core.animation;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.internal.api.SceneImpl;

/** Per-feature switches of the ad loaders, read from the server's SDK config (key -> int; 1 = on). */
public final class SceneConfigManager {
    private static final String KEY_MODE = "sceneMode";
    private static final SceneConfigManager INSTANCE = new SceneConfigManager();

    private SceneConfigManager() {
    }

    public static SceneConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(@Nullable SceneImpl scene, String key) {
        return ConfigHelper.getIntValueByKey(key) == 1;
    }

    public int getMode() {
        return ConfigHelper.getIntValueByKey(KEY_MODE);
    }
}
