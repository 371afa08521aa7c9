package com.kwad.sdk.components;

import com.kwad.sdk.context.BlockListManager;

/** Whether the server's block list names a class, so that the SDK leaves out what depends on it. */
public final class ComponentsHelper {
    private ComponentsHelper() {
    }

    public static boolean isBlocked(String className) {
        BlockListManager.BlockListConfig config = BlockListManager.getConfig();
        return config != null && config.blockedClassNames != null && config.blockedClassNames.contains(className);
    }
}
