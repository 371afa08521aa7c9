package com.kwad.components.ad.reward.presenter.tachikoma;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.interaction.InteractionStateManager;
import com.kwad.components.ad.reward.interaction.RewardEvent;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.ad.AdInfo;
import com.kwad.components.core.webview.jshandler.JsLayoutHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.config.TachikomaParams;
import com.kwad.components.core.webview.tachikoma.manager.TkRenderListenerManager;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.TkPageBridge;
import com.kwad.sdk.core.webview.handler.model.TemplateParams;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

import java.util.List;

/**
 * A part of the reward or fullscreen page drawn by a TK (Tachikoma) template in its container: the template's
 * id and scene, the JS handlers it gets, and what it tells the page (render failed, skip, present, ads).
 * The TK engine is an offline component that this build does not load, so each attempt to draw ends, after
 * the page is bound, in {@link #onRenderFailed} with the template not loaded, and the pages' TK listeners
 * hear the failed render, on which they fall back to their native presenters.
 */
public abstract class TkPresenterBase extends BasePresenter {
    public AdTemplate mAdTemplate;
    /** Set while a drawn template holds the page (never, without the engine). */
    @Nullable
    public TkBackPressHandler backPressHandler;
    private boolean bound;

    public abstract String getTkTemplateId();

    public abstract String getTKReaderScene();

    public abstract FrameLayout getTKContainer();

    @Override
    public void onBind() {
        super.onBind();
        mAdTemplate = rewardContext.mAdTemplate;
        bound = true;
        HandlerUtils.postOnUiThread(new BackgroundTask() {
            @Override
            public void doTask() {
                if (bound) {
                    onRenderFailed(TKRenderFailReason.TK_FILE_LOAD_ERROR);
                    TkRenderListenerManager.getInstance().notifyAction(StringDecoder.decryptString(new byte[]{}, 125));
                }
            }
        });
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        bound = false;
    }

    public void bindJsHandlers(JsHandlerRegistry registry, TkPageBridge pageBridge) {
    }

    public void onRenderFailed(TKRenderFailReason reason) {
    }

    public void fillScreenSize(JsLayoutHandler.LayoutSize layoutSize) {
    }

    public boolean isBackHandled() {
        return false;
    }

    public void onSkipToEnd(TachikomaParams params) {
    }

    public void onPresent() {
    }

    public void onAdTemplateUpdate(AdTemplate adTemplate) {
    }

    public void onSwitchAdTemplate(@Nullable TemplateParams params) {
    }

    public void onCandidateAdsUpdate(@Nullable List<AdInfo> candidates) {
    }

    public void onWebClose(WebCloseStatus status) {
    }

    /** The template reports the ad's extra-reward state: it becomes the page's state. */
    public void handle(RewardEvent event) {
        InteractionStateManager.getInstance().setCallerContext(rewardContext);
        InteractionStateManager.getInstance().updateState(mAdTemplate, event);
    }
}
