package com.kwad.components.ad.reward.report;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

/** Logs a click (or a jump) on the reward page: its event name and label over the builder's fields. */
public final class RewardClickReporter {
    private RewardClickReporter() {
    }

    public static void reportClick(AdTemplate adTemplate, String eventName, String label, AdLogParamsBuilder params, @Nullable JSONObject extData) {
        AdLogRecord.report(adTemplate, extData, params.setTag(eventName).setExtra(label));
    }
}
