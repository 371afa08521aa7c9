package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.PluginManager3.PluginCallback;
import com.kwad.sdk.core.network.http.HttpHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The plugin manager's callback the SDK init sets: downloads a plugin's url into the file the store made for it.
 * Thread pool and retries are the manager's defaults (no core threads, one retry).
 */
public final class PluginFileDownloader implements PluginCallback {

    @Override
    public void onFileDownloaded(String url, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            HttpHelper.downloadUrlToStream(url, out, -1L, false, null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onFileError(String url, Throwable th) {
        PluginLog.logError(url, th);
    }

    @Override
    public boolean isBackgroundEnabled() {
        return false;
    }

    @Override
    public int getCorePoolSize() {
        return 0;
    }

    @Override
    public int getMaxRetryCount() {
        return 1;
    }
}
