/*
 * Holds the ad-log retry settings with built-in defaults and overlays any matching keys found when
 * JSON is parsed.
 */
package com.kwad.sdk.core.adlog.retry;

import com.kwad.sdk.core.response.base.BaseModel;

import org.json.JSONObject;

/** The ad-log retry settings from the browse service's JSON (keys as the field names). */
public class RetryConfig extends BaseModel {
    public boolean enabled;
    public boolean onlyImportantLogs;
    public long timeoutSeconds = 3600;
    public int maxRetryCount = 3;
    public int maxPendingSize = 50;
    public long retryIntervalMs = 60000;

    @Override
    public void afterParseJson(JSONObject json) {
        // A null object leaves every field at its current value.
        if (json == null) {
            return;
        }
        // Each opt call falls back to the field's current value, so a missing key keeps its
        // default. For example, {"maxRetryCount":5} changes only maxRetryCount, from 3 to 5.
        enabled = json.optBoolean("enabled", enabled);
        onlyImportantLogs = json.optBoolean("onlyImportantLogs", onlyImportantLogs);
        timeoutSeconds = json.optLong("timeoutSeconds", timeoutSeconds);
        maxRetryCount = json.optInt("maxRetryCount", maxRetryCount);
        maxPendingSize = json.optInt("maxPendingSize", maxPendingSize);
        retryIntervalMs = json.optLong("retryIntervalMs", retryIntervalMs);
    }
}
