package com.kwad.sdk.core.videocache;

/** One cached video: its URL, when it was stored and its content type. */
public final class CacheInfo {
    public final String url;
    public final long timestamp;
    public final String contentType;

    public CacheInfo(String url, long timestamp, String contentType) {
        this.url = url;
        this.timestamp = timestamp;
        this.contentType = contentType;
    }
}
