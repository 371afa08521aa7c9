package com.kwad.sdk.core.download.deeplink;

/**
 * Hears the state of an app ad's APK from its {@link com.kwad.components.core.ad.click.ApkDownloadHelper}: idle
 * (not downloaded), started, progress, paused, finished (ready to install), failed, installed.
 */
public abstract class DownloadStatusListener {
    public abstract void onIdle();

    public abstract void onDownloadStarted();

    public abstract void onProgressUpdate(int progress);

    public void onPaused(int progress) {
    }

    public abstract void onDownloadFinished();

    public abstract void onDownloadFailed();

    public abstract void onInstalled();
}
