package com.kwad.library.solder.lib.base;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

/** Puts a task's plugin file in place (download into the store's file through the callback). */
public interface Installer {
    Installer setCallback(DownloadCallback callback);

    default Installer setDownloadCallback(DownloadCallback callback) {
        return setCallback(callback);
    }

    boolean install(PluginTask task);

    interface DownloadCallback {
        void onDownloaded(PluginTask task, File file) throws PluginError.UpdateError;
    }
}
