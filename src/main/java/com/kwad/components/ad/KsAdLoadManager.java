package com.kwad.components.ad;

import com.kwad.components.core.cache.AdCacheDispatcher;
import com.kwad.components.core.cache.WeakAdCache;
import com.kwad.components.core.request.model.AdRequestModel;

import java.util.List;

/** Where the ad loaders send their requests; the loaded ads are remembered weakly so the cache does not hand them out twice. */
public final class KsAdLoadManager {
    private static volatile KsAdLoadManager instance;

    private KsAdLoadManager() {
    }

    public static KsAdLoadManager getInstance() {
        if (instance == null) {
            synchronized (KsAdLoadManager.class) {
                if (instance == null) {
                    instance = new KsAdLoadManager();
                }
            }
        }
        return instance;
    }

    public void loadAd(AdRequestModel adRequestModel) {
        AdCacheDispatcher.getInstance().loadAd(adRequestModel);
    }

    public void addAds(List<?> ads) {
        for (Object ad : ads) {
            WeakAdCache.getInstance().add(ad);
        }
    }
}
