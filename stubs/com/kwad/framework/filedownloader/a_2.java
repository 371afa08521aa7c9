// Stand-in for the KS SDK's file download task (com.kwad.framework.filedownloader.a_2): downloads its URL to its
// path over HttpURLConnection on the downloader's thread, then tells its listener (m). vW() is the status:
// 0 pending, 3 running, -3 completed, -1 failed. bd(true) downloads again even when the file is there.
package com.kwad.framework.filedownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
    public static final byte STATUS_PENDING = 0;
    public static final byte STATUS_RUNNING = 3;
    public static final byte STATUS_COMPLETED = -3;
    public static final byte STATUS_ERROR = -1;

    private final String url;
    private String path;
    private Object tag;
    private boolean forceReDownload;
    private m listener;
    private volatile byte status = STATUS_PENDING;

    a_2(String url) {
        this.url = url;
    }

    public a_2 f(Object tag) {
        this.tag = tag;
        return this;
    }

    public a_2 aY(String path) {
        this.path = path;
        return this;
    }

    public a_2 bd(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }

    public a_2 a(m listener) {
        this.listener = listener;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public byte vW() {
        return status;
    }

    /**
     * Unlike FileDownloader, which by default calls its listener on the main thread and can resume
     * a broken download, this stub runs tasks one at a time on one background thread, calls the
     * listener there and reports no progress.
     */
    public int start() {
        status = STATUS_RUNNING;
        r.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File target = new File(path);
                    if (forceReDownload || !target.isFile()) {
                        download(target);
                    }
                    status = STATUS_COMPLETED;
                    if (listener != null) {
                        listener.c(a_2.this);
                    }
                } catch (Throwable e) {
                    status = STATUS_ERROR;
                    if (listener != null) {
                        listener.a(a_2.this, e);
                    }
                }
            }
        });
        // FileDownloader derives a task's id from its URL and path, whereas this stub returns the
        // task object's hash code.
        return hashCode();
    }

    private void download(File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
