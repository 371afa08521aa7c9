package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequestModel;

/** One way of loading the ads of a request (network, network then cache, cache first). */
public interface LoadStrategy {
    void loadAd(AdRequestModel adRequestModel);

    String getName();
}
