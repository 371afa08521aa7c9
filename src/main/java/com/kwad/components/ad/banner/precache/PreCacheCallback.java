package com.kwad.components.ad.banner.precache;

/** Told on a worker thread whether a banner's video was pre-cached. */
public interface PreCacheCallback {
    void onCacheSuccess();

    void onCacheFailed();
}
