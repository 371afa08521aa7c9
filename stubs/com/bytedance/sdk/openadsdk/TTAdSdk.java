// Stand-in for the Pangle (CSJ) ad SDK: TTAdSdk, the SDK's entry point. Written from the app's callers only.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    /** Starts the SDK: it keeps the config; a start without an app id fails. */
    public static void init(android.content.Context context, TTAdConfig adConfig) {
        if (context != null && adConfig != null && adConfig.getAppId() != null && !adConfig.getAppId().isEmpty()) {
            config = adConfig;
        }
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
