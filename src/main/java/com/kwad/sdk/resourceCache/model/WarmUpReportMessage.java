/*
 * A public-field report model of one resource download: status, type, key and URL, local and
 * config item strings, and free disk.
 */
package com.kwad.sdk.resourceCache.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class WarmUpReportMessage extends BaseModel {
    public int downloadStatus;
    public int resourceType;
    public String resourceKey;
    public String url;
    public String localItems;
    public String configItems;
    public long freeDisk;
}
