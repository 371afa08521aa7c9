/*
 * Holds one ad-log request waiting to be retried: its URL, JSON params, log info, scene and type,
 * plus the creation time and retry count that the retry queue uses to expire or cap it. Each
 * setter returns the same instance, so an item can be built in one chained expression.
 */
package com.kwad.sdk.core.adlog.retry;

import com.u.boh.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.builder.AdLogInfo;

import org.json.JSONObject;

public final class RetryItem {
    public int type;
    public String url;
    public String scene;
    /**
     * Milliseconds since the epoch, compared with the current time to decide whether the item has
     * outlived the retry timeout.
     */
    public long createTime;
    /**
     * Has no setter, so it starts at zero and only grows when the queue hands the item out for
     * another attempt.
     */
    public int retryCount;
    public JSONObject params;

    public AdLogInfo logInfo;

    public static RetryItem create() {
        return new RetryItem();
    }

    public final RetryItem setCreateTime(long time) {
        this.createTime = time;
        return this;
    }

    public final RetryItem setLogInfo(AdLogInfo logInfo) {
        this.logInfo = logInfo;
        return this;
    }

    public final RetryItem setType(int type) {
        this.type = type;
        return this;
    }

    public final RetryItem setUrl(String url) {
        this.url = url;
        return this;
    }

    public final RetryItem setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public final RetryItem setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    @NonNull
    @Override
    public final String toString() {
        // Reads logInfo.logType, so logInfo must be set before the item is printed.
        return StringDecoder.decode(new byte[]{}, 72) + logInfo.logType
                + StringDecoder.decode(new byte[]{}, 30) + retryCount
                + StringDecoder.decode(new byte[]{}, 185) + type + StringDecoder.decode(new byte[]{}, 154) + scene
                + '}';
    }
}
