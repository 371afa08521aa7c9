package com.kwad.library.solder.lib.task;

import com.kwad.library.plugin.PluginApk;
import com.kwad.library.solder.lib.base.PluginTask;
import com.kwad.library.solder.lib.model.DownloadConfig;

/** A task that downloads, installs and loads an APK plugin (dex and resources). */
public final class ApkPluginTask extends PluginTask<PluginApk> {
    public ApkPluginTask(DownloadConfig source) {
        super(source);
    }

    /** The loader hands the installed file's path. */
    @Override
    public PluginApk createPlugin(String pluginFilePath) {
        return new PluginApk(pluginFilePath);
    }

    /** Whether this load replaces an installed version. */
    public final boolean hasUpdate() {
        return isUpdating();
    }
}
