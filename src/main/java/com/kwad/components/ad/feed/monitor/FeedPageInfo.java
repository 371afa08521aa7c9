/*
 * Monitoring record of one feed load: its status, ad count, and the durations of the data,
 * resource, render and convert steps. It also holds the render type used and the one expected, the
 * callback type, and the materials the load carried.
 */
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.base.BaseModel;

public class FeedPageInfo extends BaseModel {
    public int status;
    public int loadStatus;
    public int adNum;
    public int type;
    public long loadType;
    public long loadDataDuration;
    public long resourceLoadDuration;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public long convertDuration;
    public String extMsg;
    public String abParams;
    public int callbackType;
    public java.util.List<com.kwad.components.ad.feed.monitor.FeedPageInfo.MaterialInfo> materialInfoList;

    /**
     * One material of the load, with its creative id.
     */
    public static class MaterialInfo extends BaseModel {
        public int materialType;
        public String materialUrl;
        public long creativeId;
    }
}
