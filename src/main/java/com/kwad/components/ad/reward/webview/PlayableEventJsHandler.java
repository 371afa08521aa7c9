package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.titlebar.RewardAdReporter;
import com.kwad.components.core.webview.jshandler.PageStatusHandler;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.TkPageBridge;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Extends the page-status report handler for the reward page so that one kind of playable report
 * goes to the page instead of the default path. handleReport first asks tryHandleEvent. Reports of
 * action type 140, with playable events enabled in config and a payload whose decoded key holds
 * 18, are handed to the presenter context after a 1500 ms UI-thread delay. All other reports go to
 * the superclass. fillAdLog stamps logs with the page's played time, or with a fallback duration
 * when the page is gone.
 */
public final class PlayableEventJsHandler extends PageStatusHandler {

    /**
     * -1 means there is no fallback; fillAdLog uses only positive values.
     */
    private long fallbackPlayDuration = -1L;
    private String trackId;
    /**
     * Held weakly so the handler does not keep the presenter context alive; it stays null when the
     * constructor gets a null context.
     */
    private WeakReference<RewardPresenterContext> pageRef;

    public PlayableEventJsHandler(RewardPresenterContext presenterContext, String trackId, long duration, TkPageBridge tkPageBridge) {
        super(tkPageBridge);
        this.trackId = trackId;
        this.fallbackPlayDuration = duration;
        if (presenterContext != null) {
            pageRef = new WeakReference<>(presenterContext);
        }
    }

    private static boolean isPlayableEvent(String str) {
        try {
            // A payload that is not valid JSON, or that lacks the key, gives false instead of
            // throwing.
            if (new JSONObject(str).optInt(StringDecoder.decode(new byte[]{}, 76)) == 18) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Static accessor that the delayed task in tryHandleEvent uses to pass this handler's trackId.
     */
    public static String getTrackId(PlayableEventJsHandler handler) {
        return handler.trackId;
    }

    @Override
    public final void reportAdLog(boolean isSuccess, AdTemplate adTemplate, @Nullable JSONObject reportData, @Nullable AdLogParamsBuilder builder) {
        // Passes null instead of the reportData argument to RewardAdReporter.
        RewardAdReporter.reportAdLog(isSuccess, adTemplate, null, builder);
    }

    // 动作类型 140 的 playable 事件延迟交给页面处理，否则走默认逻辑
    private boolean tryHandleEvent(ReportAction reportAction) {
        if (reportAction.getActionType() == 140 && ConfigHelper.isPlayableEventEnabled() && isPlayableEvent(reportAction.getPayload())) {
            if (pageRef == null || pageRef.get() == null) {
                // Returning false here makes handleReport fall back to the superclass when the
                // page is already gone.
                return false;
            }
            // The posted task holds this strong reference, so the presenter stays reachable until
            // the task runs 1500 ms later.
            RewardPresenterContext presenter = pageRef.get();
            HandlerUtils.runOnUiThreadDelay(new BackgroundTask() {
                @Override
                public final void doTask() {
                    presenter.handlePlayableEvent(getTrackId(PlayableEventJsHandler.this));
                }
            }, 1500L);
            return true;
        }
        return false;
    }

    @Override
    public final void handleReport(@NonNull ReportAction reportAction) {
        // Each report takes exactly one path, either the delayed page path or the superclass,
        // never both.
        if (!tryHandleEvent(reportAction)) {
            super.handleReport(reportAction);
        }
    }

    @Override
    public final void fillAdLog(AdLogParamsBuilder builder) {
        super.fillAdLog(builder);
        // For example, a live page with mPlayedMs of 4200 gives timestamp 4200; no page and a
        // fallback of 3000 gives 3000; no page and a fallback of -1 keeps what the superclass set.
        if (pageRef != null && pageRef.get() != null) {
            builder.setTimestamp(pageRef.get().mPlayedMs);
        } else if (fallbackPlayDuration > 0) {
            builder.setTimestamp(fallbackPlayDuration);
        }
    }
}
