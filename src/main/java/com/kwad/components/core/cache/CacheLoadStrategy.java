/*
 * A load strategy that serves ads from the persisted cache and falls back to a network request
 * when the cache yields nothing. loadAd runs on the cache executor. loadFromCache asks PageCache
 * for the position's records and, when dedup is on, drops those whose ad is still live in
 * WeakAdCache. It then sorts the rest and turns the best ones into a single AdResultData. A
 * non-empty result is delivered with the cache flag set; otherwise
 * NetworkStrategy.requestFromNetwork runs with a FallbackRequestTask.
 */
package com.kwad.components.core.cache;

import app.util.codec.StringDecryptKt;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.BackgroundTask;
import com.u.boh.StringDecoder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CacheLoadStrategy implements LoadStrategy {

  @WorkerThread
  @Nullable
  public static AdResultData loadFromCache(AdRequestModel adRequestModel) {
    PageCache pageCache = PageCache.getInstance();
    if (pageCache == null) {
      return null;
    }

    int adNum = adRequestModel.getAdNum();
    String posId = String.valueOf(adRequestModel.getPosId());

    CacheConfig cacheConfig = CacheConfig.getByPosId(adRequestModel.getPosId());

    // The current time is passed in seconds, the same unit as CacheEntry's expireTime, together
    // with the configured cache size.
    List<CacheEntry> list = pageCache
        .trimRecords(posId, System.currentTimeMillis() / 1000, cacheConfig.getCacheSize());
    // Records whose ad is still held in memory are dropped only when the remote config enables
    // dedup.
    if (ConfigHelper.isCacheDedupEnabled()) {
      removeCached(list);
    }

    // The list can be null here, which removeCached tolerates.
    if (list != null && list.size() > 0) {
      Collections.sort(list);
      return CacheEntry.toAdResultData(list.subList(0, Math.min(list.size(), adNum)));
    }

    return null;
  }

  /** Drops entries whose ad is still held in the in-memory cache. */
  private static void removeCached(List<CacheEntry> list) {
    if (list == null) {
      return;
    }

    Iterator<CacheEntry> iterator = list.iterator();
    while (iterator.hasNext()) {
      CacheEntry cacheEntry = iterator.next();
      if (WeakAdCache.getInstance().isCached(cacheEntry)) {
        Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 253),
            StringDecoder.decode(new byte[]{}, 101) + cacheEntry.getAdId());
        iterator.remove();
      }
    }
  }

  @Override
  public final void loadAd(AdRequestModel adRequestModel) {
    // Runs on the cache executor because loadFromCache is marked for worker threads.
    GlobalThreadPools.getCacheExecutor().submit(new BackgroundTask() {
      @Override
      public final void doTask() {
        AdResultData resultData = loadFromCache(adRequestModel);
        // An empty result is handled like null, so the request always ends with either cached ads
        // or a network attempt.
        if (resultData == null || resultData.isAdResultDataEmpty()) {
          NetworkStrategy.requestFromNetwork(adRequestModel, new FallbackRequestTask(adRequestModel));
        } else {
          AdRequestModel.deliverResult(adRequestModel, resultData, true);
        }
      }
    });
  }

  @Override
  public final String getName() {
    return StringDecryptKt.decryptString(new byte[]{}, 247);
  }
}
