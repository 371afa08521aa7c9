/*
 * A report record of one interstitial ad for the commercial reporter. The material preload report
 * fills only creativeId, videoUrl, downloadType and downloadSize, so the other fields keep their
 * defaults there.
 */
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.response.base.BaseModel;

public class InterstitialReportInfo extends BaseModel {
    public int status;
    public int type;
    public long loadDataTime;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public int materialType;
    public long downloadDuration;
    public int downloadType;
    public long downloadSize;
    public long creativeId;
    public String videoUrl;
    public long videoDuration;
    public long playStartedDuration;
    public String abParams;
    public long actionType;
    public long callbackType;
    public long clickSceneType;
    public long itemClickType;
    public double visiblePercent;
}
