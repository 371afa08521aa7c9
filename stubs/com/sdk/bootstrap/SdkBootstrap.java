// Stand-in for the native SDK's start entry that com.app.config.RemoteConfig.initSdk calls: the engine
// library it would start is not in the tree, so there is nothing to start and SdkManager stays not ready.
package com.sdk.bootstrap;

public final class SdkBootstrap {

    private SdkBootstrap() {
    }

    public static void start() {
    }
}
