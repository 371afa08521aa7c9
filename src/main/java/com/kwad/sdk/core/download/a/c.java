package com.kwad.sdk.core.download.a;

import com.kwad.sdk.core.download.deeplink.DownloadStatusListener;

/** A {@link DownloadStatusListener} that hears nothing until a subclass overrides the states it needs. */
public class c extends DownloadStatusListener {
    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadStarted() {
    }

    @Override
    public void onProgressUpdate(int progress) {
    }

    @Override
    public void onDownloadFinished() {
    }

    @Override
    public void onDownloadFailed() {
    }

    @Override
    public void onInstalled() {
    }
}
