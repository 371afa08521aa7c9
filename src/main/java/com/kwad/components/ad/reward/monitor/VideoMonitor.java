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

    /** The page's playable reached a stage (status). */
    public static void reportStatus(RewardMonitorInfo monitorInfo, String status) {
        monitorInfo.subStage = status;
    }

    /** The page's playable reached a stage (status) for its url: logged on the ad. */
    public static void reportUrlStatus(AdTemplate adTemplate, RewardMonitorInfo monitorInfo, String status, String url) {
        monitorInfo.subStage = status;
        AdLogRecord.reportActionWithExtra(adTemplate, status, 0, monitorInfo.toJson());
    }

    /** The playable's page at the url failed to load (errorType) after durationMs: logged on the ad. */
    public static void reportLoadError(AdTemplate adTemplate, RewardMonitorInfo monitorInfo, String status, String url,
                                       long durationMs, int errorType) {
        monitorInfo.subStage = status;
        monitorInfo.loadStatus = errorType;
        monitorInfo.currentDuration = durationMs;
        AdLogRecord.reportActionWithExtra(adTemplate, status, errorType, monitorInfo.toJson());
    }

    /** The playable's page at the url loaded in durationMs. */
    public static void reportLoadTime(RewardMonitorInfo monitorInfo, String status, String url, long durationMs) {
        monitorInfo.subStage = status;
        monitorInfo.currentDuration = durationMs;
    }

    /** The ad's page (of the page type, opened from the source) took durationMs to show: logged on the ad. */
    public static void reportLoadDuration(AdTemplate adTemplate, int pageSource, String status, int pageType, long durationMs, int type) {
        RewardMonitorInfo monitorInfo = new RewardMonitorInfo();
        monitorInfo.subStage = status;
        monitorInfo.launchFrom = String.valueOf(pageSource);
        monitorInfo.pageStatus = pageType;
        monitorInfo.currentDuration = durationMs;
        AdLogRecord.reportActionWithExtra(adTemplate, status, type, monitorInfo.toJson());
    }
}
