package com.kwad.components.ad.reward.monitor;

import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Logs how the reward and fullscreen pages' TK parts were drawn. */
public final class RenderMonitor {
    private RenderMonitor() {
    }

    /** Logs a TK part that was not drawn, by its reason. */
    public static void reportRenderFail(AdTemplate adTemplate, TKRenderFailReason reason) {
        AdLogRecord.reportAction(adTemplate, reason.name(), reason.ordinal());
    }

    public static void reportRenderFailed(AdTemplate adTemplate, TKRenderFailReason reason) {
        reportRenderFail(adTemplate, reason);
    }

    /** Logs the page's render time so far. */
    public static void reportRenderMonitor(RewardMonitorInfo monitorInfo, AdTemplate adTemplate) {
        AdLogRecord.reportWithExt(adTemplate, (int) monitorInfo.renderDuration, monitorInfo.toJson());
    }
}
