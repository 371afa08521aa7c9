package com.kwad.components.core.cache;

import android.content.ContentValues;

/** A row of the ad cache's tables. */
public interface CacheItem {
    ContentValues toContentValues();
}
