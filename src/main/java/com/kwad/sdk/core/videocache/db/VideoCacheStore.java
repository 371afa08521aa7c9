package com.kwad.sdk.core.videocache.db;

import com.kwad.sdk.core.videocache.CacheInfo;

/** The index of cached videos by URL. */
public interface VideoCacheStore {
    void save(String url, CacheInfo cacheInfo);

    CacheInfo findByUrl(String url);
}
