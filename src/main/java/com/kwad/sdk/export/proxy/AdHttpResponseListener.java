package com.kwad.sdk.export.proxy;

/** Follows a download: its start, each chunk (true stops it), its end. */
public interface AdHttpResponseListener {
    void onResponseStart();

    boolean onResponseProgress(long downloaded, long total);

    void onResponseEnd();
}
