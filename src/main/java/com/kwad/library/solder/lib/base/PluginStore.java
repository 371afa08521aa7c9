package com.kwad.library.solder.lib.base;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

/** Where plugin files are downloaded, verified and installed (one folder per plugin and version). */
public interface PluginStore {
    File createCacheFile(String url, boolean cached) throws IOException;

    void checkFreeSpace() throws IOException;

    String getFilePath(String pluginName);

    String getPluginFilePath(String pluginName, String version);

    String installPlugin(PluginBase plugin) throws PluginError.InstallError;

    void removePluginDir(String pluginName, String version);

    void removePluginFile(String pluginName);

    boolean verifyPlugin(String pluginName, String version, String md5);

    /** The installer's names for the same calls. */
    default File downloadPlugin(String url, boolean cached) throws IOException {
        return createCacheFile(url, cached);
    }

    default void checkStorage() throws IOException {
        checkFreeSpace();
    }

    default void clearPlugin(String pluginName) {
        removePluginFile(pluginName);
    }
}
