package com.kwad.components.ad.reward.titlebar;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

/** Logs where the reward page sent the user (event name and label over the builder's fields). */
public final class TitleBarTracker {
    private TitleBarTracker() {
    }

    public static void track(AdTemplate adTemplate, String eventName, String label, AdLogParamsBuilder params, @Nullable JSONObject extData) {
        AdLogRecord.report(adTemplate, extData, params.setTag(eventName).setExtra(label));
    }
}
