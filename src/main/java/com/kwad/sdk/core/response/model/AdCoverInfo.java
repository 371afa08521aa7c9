package com.kwad.sdk.core.response.model;

/** The cover an ad shows: its image URL and size, and whether it is the video's first frame or a fallback. */
public final class AdCoverInfo {
    public final String url;
    public final int width;
    public final int height;
    public final boolean valid;
    public final boolean isFallback;

    public AdCoverInfo(String url, int width, int height, boolean valid, boolean isFallback) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.valid = valid;
        this.isFallback = isFallback;
    }
}
