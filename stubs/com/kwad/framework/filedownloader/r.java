// Stand-in for the KS SDK's file downloader entry (com.kwad.framework.filedownloader.r, the library's scrambled
// FileDownloader): ac(context) sets it up, wV() gives the downloader, ba(url) creates a download task (a_2).
package com.kwad.framework.filedownloader;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class r {
    private static final r INSTANCE = new r();
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private r() {
    }

    /** Sets the downloader up; the HttpURLConnection downloads need no context. */
    public static void ac(Context appContext) {
    }

    public static r wV() {
        return INSTANCE;
    }

    public static a_2 ba(String url) {
        return new a_2(url);
    }
}
