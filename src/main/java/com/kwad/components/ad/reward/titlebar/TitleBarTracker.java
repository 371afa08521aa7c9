package com.kwad.components.ad.reward.titlebar;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.report.RewardClickReporter;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

/** Logs where the reward page sent the user, as {@link RewardClickReporter} logs the page's clicks. */
public final class TitleBarTracker {
    private TitleBarTracker() {
    }

    public static void track(AdTemplate adTemplate, String eventName, String label, AdLogParamsBuilder params, @Nullable JSONObject extData) {
        RewardClickReporter.reportClick(adTemplate, eventName, label, params, extData);
    }
}
