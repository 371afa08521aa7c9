/*
 * Declares the model of a preloaded splash item: cache time, expiry time, preload id and material
 * type.
 */
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.base.BaseModel;

public class SplashPreloadManager {

    public static class PreLoadItem extends BaseModel {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
        public int materialType;
    }
}
