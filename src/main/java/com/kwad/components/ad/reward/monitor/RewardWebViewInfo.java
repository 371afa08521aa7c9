/*
 * A BaseModel describing one web view event: its url, source, scene, page type, status, time type
 * and duration in milliseconds.
 */
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.base.BaseModel;

public class RewardWebViewInfo extends BaseModel {
    public String event;
    public int status;
    public String url;
    public String source;
    public String sceneId;
    public String pageType;
    public long durationMs;
    public int timeType;
}
