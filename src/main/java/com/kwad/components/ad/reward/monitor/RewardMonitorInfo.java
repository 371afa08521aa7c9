/*
 * Collects the fields the reward and fullscreen pages log; VideoMonitor fills some of them and the
 * whole object is sent as JSON through toJson.
 */
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.base.BaseModel;

public class RewardMonitorInfo extends BaseModel {
    public int loadType;
    /**
     * Also overwritten with the player's error code, or the playable's load error type, when those
     * are reported.
     */
    public int loadStatus;
    public int adCount;
    public long loadDataDuration;
    public long downloadDuration;
    public long totalDuration;
    public int downloadType;
    public long downloadSize;
    public long creativeId;
    public String videoUrl;
    public long videoDuration;
    public long dataLoadInterval;
    public long dataDownloadInterval;
    public int adSceneType;
    /**
     * Milliseconds from page enter to video start, or 0 when no positive enter time was set;
     * RenderMonitor casts it to int.
     */
    public long renderDuration;
    public long currentDuration;
    public int pageStatus;
    /**
     * The last stage reported for the playable, overwritten by each VideoMonitor status call.
     */
    public String subStage;
    /**
     * Set from the page source number written as a string when a load duration is reported.
     */
    public String launchFrom;
    public int rewardType;
    public int taskType;
    public int taskStep;
    public long posId;
    public int materialType;
    public String materialRenderType;
    public int operationType;
    public int tkRenderType;
    public String callbackType;
    public boolean enableRewardLayoutOptimise;
    public boolean enableFullscreenLayoutOptimise;
    public int rewardTaskType;
    public int fraudVerifyType;
    public int fraudVerifyCode;
    public String interceptReason;
}
