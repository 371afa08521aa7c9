/*
 * Records whether an ad came from cache, when it loaded, and its material download's size, type
 * and status.
 */
package com.kwad.sdk.core.response.model;

public class AdStatusInfo extends BaseModel {
    public boolean loadFromCache;
    public long loadDataTime;
    public long downloadFinishTime;
    public int downloadType;
    public long downloadSize;
    public int downloadStatus;
}
