package com.kwad.components.ad.reward.titlebar;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

/** Logs a report of the reward page's web parts to the ad's log, with the builder's fields. */
public final class RewardAdReporter {
    private RewardAdReporter() {
    }

    public static void reportAdLog(boolean isSuccess, AdTemplate adTemplate, @Nullable JSONObject reportData, @Nullable AdLogParamsBuilder builder) {
        AdLogRecord.report(adTemplate, reportData, builder != null ? builder : new AdLogParamsBuilder());
    }
}
