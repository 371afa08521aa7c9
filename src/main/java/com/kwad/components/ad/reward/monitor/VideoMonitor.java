package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Logs the reward and fullscreen pages' video: its start (time since the page opened) and its errors. */
public final class VideoMonitor {
    private VideoMonitor() {
    }

    public static void reportVideoStart(RewardMonitorInfo monitorInfo, AdTemplate adTemplate, long pageEnterTime) {
        monitorInfo.renderDuration = pageEnterTime > 0 ? System.currentTimeMillis() - pageEnterTime : 0;
        AdLogRecord.reportStart(adTemplate, monitorInfo.toJson());
    }

    public static void reportVideoError(RewardMonitorInfo monitorInfo, AdTemplate adTemplate, int playCount, int errorCode, long errorReason) {
        monitorInfo.loadStatus = errorCode;
        AdLogRecord.reportActionWithExtra(adTemplate, String.valueOf(errorReason), playCount, monitorInfo.toJson());
    }
}
