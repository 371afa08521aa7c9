/*
 * Holds one download's request, progress and status; DownloadManager changes them through the
 * package-private setters, and other code reads them. Fields are volatile because the transfer
 * thread writes them while callers read them.
 */
package com.kwad.sdk;

import java.io.Serializable;

/** One APK download of the SDK: where from, where to, how far, and its state (see DownloadManager). */
public final class DownloadTask {
    /**
     * Status codes; a new task's status is 0, which is none of these, so it reads as not paused,
     * completed or failed until it is marked.
     */
    private static final int RUNNING = 1;
    private static final int PAUSED = 2;
    private static final int COMPLETED = 3;
    private static final int FAILED = 4;

    private final DownloadRequest request;
    /**
     * DownloadManager stores its DownloadParams here and casts the tag back when the download
     * ends.
     */
    private final Object tag;
    private volatile long soFarBytes;
    private volatile long totalBytes;
    private volatile int status;
    private volatile boolean notificationRemoved;
    public boolean downloadEnablePause;

    /**
     * The total starts as the request's expected size and is replaced by the first positive total
     * that a progress step reports.
     */
    DownloadTask(DownloadRequest request, Object tag) {
        this.request = request;
        this.tag = tag;
        this.totalBytes = request.totalBytes;
        this.downloadEnablePause = request.enablePause;
    }

    public int getId() {
        return request.taskId;
    }

    public String getDownloadId() {
        return request.downloadId;
    }

    public String getUrl() {
        return request.url;
    }

    public String getTargetFilePath() {
        return request.filePath;
    }

    public Object getTag() {
        return tag;
    }

    public long getSmallFileSoFarBytes() {
        return soFarBytes;
    }

    public long getSmallFileTotalBytes() {
        return totalBytes;
    }

    /**
     * A total of zero or below keeps the last known total, so a response of unknown length, for
     * example a total of -1, does not erase the expected size.
     */
    void setProgress(long soFar, long total) {
        soFarBytes = soFar;
        if (total > 0) {
            totalBytes = total;
        }
    }

    public boolean isPaused() {
        return status == PAUSED;
    }

    public boolean isCompleted() {
        return status == COMPLETED;
    }

    public boolean isFailed() {
        return status == FAILED;
    }

    void markRunning() {
        status = RUNNING;
    }

    void markPaused() {
        status = PAUSED;
    }

    void markCompleted() {
        status = COMPLETED;
    }

    void markFailed() {
        status = FAILED;
    }

    public boolean isNotificationRemoved() {
        return notificationRemoved;
    }

    public void setNotificationRemoved(boolean removed) {
        notificationRemoved = removed;
    }

    /** What the download service is handed to run a task. */
    public static final class DownloadRequest implements Serializable {
        public final int taskId;
        public final String downloadId;
        public final String url;
        public final String filePath;
        public final long totalBytes;
        public final boolean enablePause;

        public DownloadRequest(String downloadId, String url, String filePath, long totalBytes, boolean enablePause) {
            // The id comes from url and path together: url "a" and path "b" give "ab".hashCode() =
            // 97 * 31 + 98 = 3105, and the same pair always yields the same id, which is how
            // startDownload finds an existing task.
            this.taskId = (url + filePath).hashCode();
            this.downloadId = downloadId;
            this.url = url;
            this.filePath = filePath;
            this.totalBytes = totalBytes;
            this.enablePause = enablePause;
        }
    }
}
