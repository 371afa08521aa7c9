/*
 * Collects the fields of one ad log entry in a single mutable BaseModel: action, page and element
 * types, adn-prefixed network fields, and download, install, playback, bidding and render state,
 * plus a stat record. Instances come from create() and are filled through public fields or
 * setters. afterToJson then adds a group of int and string values to the JSON that the base class
 * produces.
 */
package com.kwad.sdk.core.adlog.builder;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;

public class AdLogInfo extends BaseModel {
    public org.json.JSONObject extraParams;
    public int actionType;
    public int pageType;
    public int sceneType;
    public int itemType;
    public int elementType;
    public int positionType;
    public String payload;
    public long duration;
    public int clickType;
    public long playDuration;
    public int adnType;
    public String adnName;
    public String adnSceneId;
    public String adnPosId;
    public String adnRequestId;
    public int adnSortIndex;
    public int adnLoadStatus;
    public int adnMaterialType;
    public String adnMaterialUrl;
    public int adnBidType;
    public int retryCount;
    public String errorMessage;
    public int errorCode;
    public String extraMessage;
    public int convertType;
    public int downloadSource;
    public int installStatus;
    public String packageName;
    public String appVersion;
    public int launchType;
    public int landingType;
    public String sourceUrl;
    public String targetUrl;
    public int cacheType;
    public int cacheStatus;
    public long loadTime;
    public long startTime;
    public long endTime;
    public int playStatus;
    public int playCount;
    public int downloadStatus;
    public int downloadProgress;
    public int closeType;
    public long elapsedTime;
    public int viewStatus;
    public int visibleType;
    public int triggerType;
    public double price;
    public String bidId;
    public int bidResult;
    public int bidStatus;
    public int adxResult;
    public int renderType;
    public int renderStatus;
    public int loadStatus;
    public int adStyle;
    public int reportType;
    public String reportExtra;
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    /**
     * Created eagerly, so statInfo is not null on a fresh instance, though the public field can
     * still be reassigned.
     */
    public com.kwad.sdk.core.adlog.AdLogStat.StatInfo statInfo = new com.kwad.sdk.core.adlog.AdLogStat.StatInfo();
    public long timestamp;
    /**
     * Read and written through getStat and setStat. It starts null, so getStat returns null until
     * setStat or a direct assignment supplies a Data2.
     */
    public com.kwad.sdk.core.adlog.AdLogStat.Data2 listener;
    public int kind;
    public int subType;
    public int position;
    public int slot;
    public int source;
    public int state;
    public int count;
    public int index;
    public int total;
    public int level;
    public int limit;
    public String tag;
    public String extra;
    public String referer;
    public String player;
    public com.kwad.sdk.utils.UrlUtils.SizeSpec sizeSpec;
    public double ratio;
    public String range;
    public int logType;
    public String appId;
    public int landscape;

    /**
     * Same as the constructor: every field starts at its Java default except statInfo.
     */
    public static AdLogInfo create() {
        return new AdLogInfo();
    }

    /**
     * Returns this so calls can be chained, e.g.
     * AdLogInfo.create().setReportType(1).setLandscape(0).
     */
    public AdLogInfo setReportType(int reportType) {
        this.reportType = reportType;
        return this;
    }

    public AdLogInfo setLandscape(int landscape) {
        this.landscape = landscape;
        return this;
    }

    /**
     * Unlike setReportType and setLandscape this returns void, so it must be called as its own
     * statement rather than inside a chain.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /** The log's stat record (the one AdLogParamsBuilder sets as its listener). */
    public com.kwad.sdk.core.adlog.AdLogStat.Data2 getStat() {
        return listener;
    }

    public void setStat(com.kwad.sdk.core.adlog.AdLogStat.Data2 stat) {
        this.listener = stat;
    }

    /** The values AdLogParamsBuilder sets (AdLogJsonConverter writes none of them). */
    @Override
    public void afterToJson(JSONObject json) {
        // Runs the base serialization first, so the fifteen keys below are added to the object it
        // has already filled. Each key is spelled exactly as its field's name, e.g. a landscape of
        // 1 appears as "landscape": 1.
        super.afterToJson(json);
        JsonUtils.putValue(json, "subType", subType);
        JsonUtils.putValue(json, "kind", kind);
        JsonUtils.putValue(json, "position", position);
        JsonUtils.putValue(json, "slot", slot);
        JsonUtils.putValue(json, "source", source);
        JsonUtils.putValue(json, "state", state);
        JsonUtils.putValue(json, "count", count);
        JsonUtils.putValue(json, "index", index);
        JsonUtils.putValue(json, "total", total);
        JsonUtils.putValue(json, "level", level);
        JsonUtils.putValue(json, "limit", limit);
        JsonUtils.putValue(json, "tag", tag);
        JsonUtils.putValue(json, "extra", extra);
        JsonUtils.putValue(json, "range", range);
        JsonUtils.putValue(json, "landscape", landscape);
    }
}
