/*
 * A mutable record filled by chained setters and then flattened by toJson into the JSONObject that
 * TkLoggerReporter submits as event params. Setters only store their argument, and toJson copies
 * every field under a key spelled like the field.
 */
package com.kwad.components.offline.api.tk.model.report;

import org.json.JSONException;
import org.json.JSONObject;

/** One record of the TK engine's .so download or load. The tree names none of its JSON keys: plain names after the fields. */
public final class TKDownloadMsg {
    /**
     * Fields are public and start at Java's defaults: 0 for the numbers, null for errorReason. Any
     * number left unset is still sent as 0.
     */
    public int downloadState;
    public long downloadTime;
    public String errorReason;
    public int retryCount;
    public int threadPoolCoreSize;
    public long offlineLoadTime;
    public long soLoadTime;
    public long initSdkTimeConsuming;
    public int offlineSource;
    public int soSource;

    /**
     * Each setter returns this, so a record is one expression: new
     * TKDownloadMsg().setDownloadState(1).setRetryCount(2).toJson() gives downloadState 1,
     * retryCount 2 and 0 for the other numbers.
     */
    public TKDownloadMsg setDownloadState(int downloadState) {
        this.downloadState = downloadState;
        return this;
    }

    public TKDownloadMsg setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
        return this;
    }

    public TKDownloadMsg setErrorReason(String errorReason) {
        this.errorReason = errorReason;
        return this;
    }

    public TKDownloadMsg setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public TKDownloadMsg setThreadPoolCoreSize(int threadPoolCoreSize) {
        this.threadPoolCoreSize = threadPoolCoreSize;
        return this;
    }

    public TKDownloadMsg setOfflineLoadTime(long offlineLoadTime) {
        this.offlineLoadTime = offlineLoadTime;
        return this;
    }

    public TKDownloadMsg setSoLoadTime(long soLoadTime) {
        this.soLoadTime = soLoadTime;
        return this;
    }

    public TKDownloadMsg setInitSdkTimeConsuming(long initSdkTimeConsuming) {
        this.initSdkTimeConsuming = initSdkTimeConsuming;
        return this;
    }

    public TKDownloadMsg setOfflineSource(int offlineSource) {
        this.offlineSource = offlineSource;
        return this;
    }

    public TKDownloadMsg setSoSource(int soSource) {
        this.soSource = soSource;
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("downloadState", downloadState);
            json.put("downloadTime", downloadTime);
            // In org.json, putting a null value removes the key, so an unset errorReason leaves no
            // errorReason key rather than a null one.
            json.put("errorReason", errorReason);
            json.put("retryCount", retryCount);
            json.put("threadPoolCoreSize", threadPoolCoreSize);
            json.put("offlineLoadTime", offlineLoadTime);
            json.put("soLoadTime", soLoadTime);
            json.put("initSdkTimeConsuming", initSdkTimeConsuming);
            json.put("offlineSource", offlineSource);
            json.put("soSource", soSource);
        } catch (JSONException ignored) {
        }
        // The JSONException is swallowed, so this never throws; it returns whatever keys were put
        // before a failure.
        return json;
    }
}
