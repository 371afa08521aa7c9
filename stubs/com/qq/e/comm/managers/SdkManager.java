// Stand-in for the GDT ad SDK's SdkManager: the SDK's state (started, app id), its plug-in holder and
// its worker threads. No GDT plug-in ships in this build: the SDK never counts as started, has no app id
// and no delegate factory, so the pages and services that wait for the plug-in get no delegate.
package com.qq.e.comm.managers;

import com.qq.e.comm.pi.POFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SdkManager {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final SdkManager INSTANCE = new SdkManager();
    private final PluginHolder pluginHolder = new PluginHolder();

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return pluginHolder.getPOFactory() != null;
    }

    public String getAppId() {
        return null;
    }

    public PluginHolder getPluginManager() {
        return pluginHolder;
    }

    public PluginHolder getFactoryProvider() {
        return pluginHolder;
    }

    public PluginHolder getSdkComponent() {
        return pluginHolder;
    }

    /** Holds the loaded plug-in's factory; none is loaded here. */
    public static final class PluginHolder {
        public POFactory getPOFactory() {
            return null;
        }
    }
}
