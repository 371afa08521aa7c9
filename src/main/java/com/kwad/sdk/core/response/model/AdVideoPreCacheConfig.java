/*
 * Video pre-cache setting; AdResultData builds a size-only default when the server sends none.
 */
package com.kwad.sdk.core.response.model;

public class AdVideoPreCacheConfig extends BaseModel {
    public int adVideoPreCacheSize;
    public boolean continueLoadingAll;
}
