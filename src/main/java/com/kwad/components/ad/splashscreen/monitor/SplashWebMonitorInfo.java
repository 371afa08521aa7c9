/*
 * Model of a splash web monitor event: event, status, URL, scene id, duration, time type.
 */
package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.response.base.BaseModel;

public class SplashWebMonitorInfo extends BaseModel {
    public String event;
    public int status;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
