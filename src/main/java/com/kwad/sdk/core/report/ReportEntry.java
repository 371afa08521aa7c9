/*
 * The report entry the SDK's reporters fill and ReportManager sends: a flat set of public fields
 * plus the nested ExtraInfo model. ReportManager.report stamps the time when timestamp is not
 * positive and converts the entry with toJson. It adds playerStateFlags to that JSON only when the
 * value is nonzero. Subclass n fills llsid, posId and creativeId from an ad template.
 */
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.BaseModel;

public class ReportEntry extends BaseModel {
    /**
     * ReportManager.report replaces a zero or negative value with System.currentTimeMillis()
     * before sending, so callers may leave it unset.
     */
    public long timestamp;
    public String sessionId;
    public long seqId;
    public long subSeqId;
    /**
     * The one-argument constructor sets this. The no-argument constructor leaves it 0.
     */
    public long actionType;
    public String payload;
    /**
     * n's ad-template constructor fills this field, posId and creativeId through AdInfoUtils.
     */
    public long llsid;
    public org.json.JSONObject extraParams;
    public org.json.JSONObject clientParams;
    public long posId;
    public int contentType;
    public int realShowType;
    public long photoId;
    public long position;
    public long playedDuration;
    public long effectivePlayDuration;
    public long videoDuration;
    public long startDuration;
    public long blockDuration;
    public long stayDuration;
    public long blockTimes;
    public long enterTime;
    public long leaveTime;
    public int contentSourceType;
    public int adStyle;
    public String entryPageSource;
    public long referPhotoId;
    public String tabName;
    public org.json.JSONArray appInstalledList;
    public org.json.JSONArray appRunningList;
    public int sceneType;
    public int playType;
    public int clickType;
    public int adNum;
    public int downloadSource;
    public String failUrl;
    public String errorMsg;
    public int errorCode;
    public long creativeId;
    public String materialUrl;
    public org.json.JSONObject clientExtra;
    public org.json.JSONArray itemIdList;
    public long downloadDuration;
    public int pageType;
    public int interactionType;
    public int slideType;
    public int closeType;
    public org.json.JSONArray trackEvents;
    public boolean firstShow;
    public String linkUrl;
    public int downloadStatus;
    public long clickTime;
    public long pressDuration;
    public int clickCount;
    public String downloadUrl;
    public long totalBytes;
    public long downloadedBytes;
    public long installTime;
    public long openTime;
    public String packageName;
    public String appVersion;
    public long loadStartTime;
    public long loadEndTime;
    public int loadStatus;
    public org.json.JSONArray resourceList;
    public long loadDuration;
    public org.json.JSONArray cacheList;
    public String pageName;
    public String pageUrl;
    public String eventName;
    public String eventValue;
    /**
     * n's three-argument constructor stores its extra text here.
     */
    public String extraMessage;
    public int eventCount;
    public String category;
    public String keyword;
    public String trace;
    public int resultCode;
    public int stage;
    public String sdkVersion;
    public String pluginVersion;
    public String hostVersion;
    public int sdkType;
    public long requestCost;
    public long renderCost;
    public long totalCost;
    public String requestUrl;
    public String responseMessage;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public com.kwad.sdk.core.scene.URLPackage referUrlPackage;
    public com.kwad.sdk.core.report.ReportEntry.ExtraInfo extraInfo;
    /** The player choice flags (PlayerStateUtils) of a player-state report. */
    public int playerStateFlags;

    /**
     * Leaves every field at its Java default, including actionType 0, for callers that set fields
     * afterwards.
     */
    public ReportEntry() {
    }

    public ReportEntry(long actionType) {
        this.actionType = actionType;
    }

    /**
     * Two int fields, reached from an entry through extraInfo.
     */
    public static class ExtraInfo extends BaseModel {
        public int extraType;
        public int extraValue;
    }
}
