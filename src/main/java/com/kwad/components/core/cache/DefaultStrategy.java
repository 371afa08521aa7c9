package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequestModel;

/** Loads the ads from the ad server and keeps what the ad's cache setting allows for later. */
public final class DefaultStrategy implements LoadStrategy {
    @Override
    public void loadAd(AdRequestModel adRequestModel) {
        NetworkStrategy.requestFromNetwork(adRequestModel, new FallbackRequestTask(adRequestModel));
    }

    @Override
    public String getName() {
        return "default";
    }
}
