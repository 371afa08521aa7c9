package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.ResultCallback;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.response.model.AdResultData;

/**
 * The network answer of a request whose ads may be cached: the ads go to the requester and, where
 * the ad's cache setting allows it, into the cache for later requests of the same position.
 */
public final class FallbackRequestTask implements ResultCallback {
    private final AdRequestModel adRequestModel;

    public FallbackRequestTask(AdRequestModel adRequestModel) {
        this.adRequestModel = adRequestModel;
    }

    @Override
    public void onAdResult(@NonNull AdResultData adResultData, boolean fromCache) {
        AdRequestModel.deliverResult(adRequestModel, adResultData, fromCache);
        PageCache pageCache = PageCache.getInstance();
        if (pageCache == null || adResultData.result != 1 || adResultData.isAdResultDataEmpty()) {
            return;
        }
        CacheConfig cacheConfig = CacheConfig.fromTemplate(adResultData.getProceedTemplateList().get(0));
        if (cacheConfig != null && cacheConfig.isEnable()) {
            pageCache.putEntry(cacheConfig);
            pageCache.saveAll(CacheEntry.buildRecords(cacheConfig, adResultData));
        }
    }

    @Override
    public void onError(int code, String message) {
        AdRequestModel.deliverError(adRequestModel, code, message);
    }
}
