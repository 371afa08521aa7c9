/*
 * Collects the fields of one ad log record into an AdLogInfo made when the builder is created,
 * through chained setters that each write one field and return the same builder. Shake strength,
 * slide style and slide distance have no fields of their own and go into a JSONObject of extra
 * params that is created on first use. reportTrack hands a track event to the record's listener
 * and creates a default AdLogStat.Data2 if none is set, so setListener must be called before
 * reportTrack for a custom listener to receive it. getLog returns the live record, so setter calls
 * made afterwards still change what the caller holds.
 */
package com.kwad.sdk.core.adlog.builder;

import static app.util.codec.StringDecryptKt.decryptString;

import com.kwad.sdk.core.adlog.AdLogStat;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.function.Consumer2;
import com.kwad.sdk.utils.UrlUtils;

public final class AdLogParamsBuilder {
    /**
     * The single record that every setter writes into; it is created once in the constructor and
     * never replaced, so one builder fills exactly one log.
     */
    private final AdLogInfo log;

    public AdLogParamsBuilder() {
        log = new AdLogInfo();
    }

    /**
     * Returns the same instance the builder keeps writing to, not a snapshot.
     */
    public AdLogInfo getLog() {
        return log;
    }

    /** The shake strength, slide style and slide distance of an interaction click go with the log's extra params. */
    public AdLogParamsBuilder setShakeStrength(double strength) {
        return putExtra("shakeStrength", strength);
    }

    public AdLogParamsBuilder setSlideStyle(int style) {
        return putExtra("slideStyle", style);
    }

    public AdLogParamsBuilder setSlideDistance(int distance) {
        return putExtra("slideDistance", distance);
    }

    /**
     * Shared by the three interaction setters. extraParams is created lazily, so a log that never
     * gets one of these values keeps extraParams null. Setting the same key twice keeps only the
     * later value.
     */
    private AdLogParamsBuilder putExtra(String key, Object value) {
        if (log.extraParams == null) {
            log.extraParams = new org.json.JSONObject();
        }
        // JSONObject.put rejects a NaN or infinite double, so such a shake strength is dropped
        // here and the builder still returns normally.
        try {
            log.extraParams.put(key, value);
        } catch (org.json.JSONException ignored) {
            // a finite number or int always goes in
        }
        return this;
    }

    public AdLogParamsBuilder setTimestamp(long timestamp) {
        log.timestamp = timestamp;
        return this;
    }

    public AdLogParamsBuilder setListener(AdLogStat.Data2 listener) {
        log.listener = listener;
        return this;
    }

    public AdLogParamsBuilder setKind(int kind) {
        log.kind = kind;
        return this;
    }

    public AdLogParamsBuilder setSceneType(int sceneType) {
        log.sceneType = sceneType;
        return this;
    }

    public AdLogParamsBuilder setSubType(int subType) {
        log.subType = subType;
        return this;
    }

    public AdLogParamsBuilder setDownloadSource(int downloadSource) {
        log.downloadSource = downloadSource;
        return this;
    }

    public AdLogParamsBuilder setPosition(int position) {
        log.position = position;
        return this;
    }

    public AdLogParamsBuilder setPageType(int pageType) {
        log.pageType = pageType;
        return this;
    }

    public AdLogParamsBuilder setSlot(int slot) {
        log.slot = slot;
        return this;
    }

    public AdLogParamsBuilder setSource(int source) {
        log.source = source;
        return this;
    }

    public AdLogParamsBuilder setState(int state) {
        log.state = state;
        return this;
    }

    public AdLogParamsBuilder setCount(int count) {
        log.count = count;
        return this;
    }

    /**
     * Unlike the other setters, this one goes through AdLogInfo's own setRetryCount method instead
     * of assigning a field.
     */
    public AdLogParamsBuilder setRetryCount(int retryCount) {
        log.setRetryCount(retryCount);
        return this;
    }

    public AdLogParamsBuilder setIndex(int index) {
        log.index = index;
        return this;
    }

    public AdLogParamsBuilder setTotal(int total) {
        log.total = total;
        return this;
    }

    public AdLogParamsBuilder setLevel(int level) {
        log.level = level;
        return this;
    }

    public AdLogParamsBuilder setLimit(int limit) {
        log.limit = limit;
        return this;
    }

    public AdLogParamsBuilder setTag(String tag) {
        log.tag = tag;
        return this;
    }

    public AdLogParamsBuilder setExtra(String extra) {
        log.extra = extra;
        return this;
    }

    public AdLogParamsBuilder setReferer(String referer) {
        log.referer = referer;
        return this;
    }

    public AdLogParamsBuilder setPlayer(String player) {
        log.player = player;
        return this;
    }

    public AdLogParamsBuilder setSizeSpec(UrlUtils.SizeSpec sizeSpec) {
        log.sizeSpec = sizeSpec;
        return this;
    }

    public AdLogParamsBuilder setRatio(double ratio) {
        log.ratio = ratio;
        return this;
    }

    /** A range of one value. */
    public AdLogParamsBuilder setRange(int value) {
        return setRange(value, value);
    }

    /**
     * Stores the range as a single string: min, then a separator from decryptString, then max. For
     * example, setRange(3, 7) gives "3" + separator + "7", and setRange(5) repeats 5 on both
     * sides. A min greater than max is stored as given.
     */
    public AdLogParamsBuilder setRange(int min, int max) {
        log.range = min + decryptString(new byte[] {}, 155) + max;
        return this;
    }

    /**
     * If no listener was set, a new AdLogStat.Data2 is stored in the log, and later reportTrack
     * calls on the same builder reuse it.
     */
    public AdLogParamsBuilder reportTrack(AdTemplate adTemplate, String eventName, String label, Consumer2<AdTrackLog> extraProducer) {
        if (log.listener == null) {
            log.listener = new AdLogStat.Data2();
        }
        log.listener.track(adTemplate, eventName, label, extraProducer);
        return this;
    }
}
