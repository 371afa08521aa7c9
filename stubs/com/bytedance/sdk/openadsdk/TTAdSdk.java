// Stand-in for the Pangle (CSJ) ad SDK: TTAdSdk, the SDK's entry point. Written from the app's callers only.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
