package com.kwad.library.solder.lib.download;

import com.kwad.library.solder.lib.FilePluginLoader;
import com.kwad.library.solder.lib.base.PluginTask;
import com.kwad.library.solder.lib.model.DownloadConfig;

/**
 * A task that downloads and installs a native-library (.so) package. The package is installed as a checked file; the
 * libraries themselves are loaded by the engine that needs them.
 */
public final class DownloadTask extends PluginTask<FilePluginLoader> {
    public DownloadTask(DownloadConfig source) {
        super(source);
    }

    /** The loader hands the installed file's path. */
    @Override
    public FilePluginLoader createPlugin(String pluginFilePath) {
        return new FilePluginLoader(pluginFilePath);
    }
}
