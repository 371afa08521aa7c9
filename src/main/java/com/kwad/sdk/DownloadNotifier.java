package com.kwad.sdk;

import java.io.File;

/** Hears the SDK's APK downloads and installs (DownloadManager tells it; DownloadNotificationManager shows them). */
public interface DownloadNotifier {
    void onDownloadPrepare(DownloadTask task);

    /** The APK's app came on the device: the notification offers to open it (keyed by package name). */
    void onDownloadStart(String packageName);

    void onDownloadProgress(DownloadTask task);

    void onDownloadPaused(DownloadTask task, boolean byUser);

    void onDownloadComplete(DownloadTask task);

    void cancelNotification(int id);

    void onInstallStart(File apk);
}
