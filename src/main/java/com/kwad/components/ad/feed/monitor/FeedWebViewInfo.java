/*
 * One web-view event of a feed ad: its URL, scene id, duration in ms and time type.
 */
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.base.BaseModel;

public class FeedWebViewInfo extends BaseModel {
    public String event;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
