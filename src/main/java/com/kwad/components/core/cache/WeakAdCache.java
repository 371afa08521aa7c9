/*
 * Tracks ad holders that are still in memory so that cached records for the same ad can be
 * skipped. add stores an AdTemplateHolder under a key joining the template's position id and ad
 * id, and remove deletes by that key. isCached builds a key from a CacheEntry's string ids and
 * reports true only while the holder has not been garbage-collected. Weak references let the map
 * hold holders without keeping them alive, and ConcurrentHashMap lets threads share the map.
 */
package com.kwad.components.core.cache;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.u.boh.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Weakly referenced memory cache of loaded ads, keyed by position id and ad id.
 */
public class WeakAdCache {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built cache.
     */
    private static volatile WeakAdCache instance;

    /**
     * A key can outlive its holder once the holder is collected; isCached reports such stale keys
     * as not cached, and keys leave the map only through remove.
     */
    private ConcurrentHashMap<String, WeakReference<Object>> cacheMap = new ConcurrentHashMap<>();

    @NonNull
    public static WeakAdCache getInstance() {
        if (instance == null) {
            synchronized (WeakAdCache.class) {
                if (instance == null) {
                    instance = new WeakAdCache();
                }
            }
        }
        return instance;
    }

    /**
     * Example: an entry with posId "7" and adId "42" counts as cached only when its key is present
     * and the referenced holder still exists.
     */
    public final boolean isCached(CacheEntry cacheEntry) {
        String key = buildRecordKey(cacheEntry);
        Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 227),
            StringDecoder.decode(new byte[]{}, 44) + key);
        if (!cacheMap.containsKey(key)) {
            return false;
        }

        // Can be null if another thread removed the key after containsKey; the null check below
        // covers that case.
        WeakReference<Object> item = cacheMap.get(key);

        boolean isCached = item != null && item.get() != null;
        if (isCached) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 34),
                StringDecryptKt.decryptString(new byte[]{}, 134) + item.get());
        }
        return isCached;
    }

    private static String buildKey(AdTemplate adTemplate) {
        long posId = AdInfoHelper.getPosId(adTemplate);
        long adId = AdInfoHelper.getAdId(adTemplate);
        return posId + StringDecoder.decode(new byte[]{}, 22) + adId;
    }

    private static String buildRecordKey(CacheEntry cacheEntry) {
        String posId = cacheEntry.getPosId();
        String adId = cacheEntry.getAdId();
        return posId + StringDecryptKt.decryptString(new byte[]{}, 121) + adId;
    }

    /**
     * Objects that are not AdTemplateHolder are ignored; adding a second holder for the same ad
     * replaces the first.
     */
    public final void add(Object object) {
        if (object instanceof AdTemplateHolder) {
            AdTemplate adTemplate = ((AdTemplateHolder) object).getAdTemplate();
            String key = buildKey(adTemplate);
            cacheMap.put(key, new WeakReference<>(object));
        }
    }

    /**
     * Removes by the template's key, whichever holder was stored under it.
     */
    public final void remove(AdTemplate adTemplate) {
        String key = buildKey(adTemplate);
        cacheMap.remove(key);
    }
}
