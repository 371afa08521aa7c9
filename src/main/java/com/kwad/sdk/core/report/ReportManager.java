package com.kwad.sdk.core.report;

import com.kwad.sdk.core.log.Logger2;

import org.json.JSONObject;

/**
 * Sends the SDK's report entries. The SDK's report server is not part of the app: an entry gets its time and
 * goes to the SDK log, as the commercial events do (CommercialReporter).
 */
public final class ReportManager {
    private static final String TAG = "KsReport";

    private ReportManager() {
    }

    public static void report(ReportEntry entry) {
        if (entry == null) {
            return;
        }
        if (entry.timestamp <= 0) {
            entry.timestamp = System.currentTimeMillis();
        }
        JSONObject json = entry.toJson();
        if (entry.playerStateFlags != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, "playerStateFlags", entry.playerStateFlags);
        }
        Logger2.i(TAG, json.toString());
    }
}
