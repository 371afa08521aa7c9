/*
 * Hosts the main Tachikoma reward page in the reward card container. bindJsHandlers registers
 * handlers for reward status events, mute-state queries, close, data injection, page opening and
 * landscape orientation. It also adds a state listener to rewardContext that pushes the mute state
 * through the handler created in the same call. onPresent shows the container unless rendering
 * failed, copies that result into rewardContext.pageVisible, and registers this presenter with the
 * ad play listeners and RewardManager; onUnbind removes both registrations. Candidate ads are kept
 * for creative lookups in onSwitchAdTemplate and are sent to the page as templates, with the
 * current ad first.
 */
package com.kwad.components.ad.reward.presenter.tachikoma;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.webview.OpenPageJsHandler;
import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.listener.PlayableCallback;
import com.kwad.components.ad.reward.listener.PlayableEvent;
import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.components.ad.reward.monitor.RenderMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPlayPresenter;
import com.kwad.components.ad.reward.interaction.RewardCallback;
import com.kwad.components.ad.reward.interaction.RewardEvent;
import com.kwad.components.ad.reward.interaction.RewardStatusHandler;
import com.kwad.components.ad.reward.webview.RewardFrameListener;
import com.kwad.components.ad.reward.webview.TemplateListJsHandler;
import com.kwad.components.core.ad.AdInfo;
import com.kwad.components.core.ad.listener.AdPlayListener;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.JsHandlerCallback;
import com.kwad.components.core.webview.jshandler.JsOrientationHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkCloseHandler;
import com.kwad.components.core.webview.tachikoma.TkJsHandler;
import com.kwad.components.core.webview.tachikoma.TkOrientationListener;
import com.kwad.components.core.webview.tachikoma.config.TachikomaLayoutInfo;
import com.kwad.components.core.webview.tachikoma.config.TachikomaParams;
import com.kwad.components.core.webview.tachikoma.config.TkPlayStateResult;
import com.kwad.components.core.webview.tachikoma.state.TkStateListener;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.local.LocalConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.TkPageBridge;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.handler.model.TemplateParams;
import com.kwad.sdk.func.Consumer2;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class TkRewardPresenter extends PresenterFrameBase implements PlayableCallback, AdPlayListener {
    /**
     * Assigned in onCreate; setContainerVisible and the container show and hide callbacks all
     * check it for null first.
     */
    public FrameLayout tkContainer;
    /**
     * The last non-empty candidate list from onCandidateAdsUpdate, searched by creative id in
     * onSwitchAdTemplate; it stays null until the first such update.
     */
    private List<AdInfo> adInfoList;
    /**
     * Set in onRenderFailed and never cleared here; once set, it stops onPresent and
     * onShowContainer from showing the container and keeps pageVisible false.
     */
    private boolean renderFailed = false;

    /**
     * Null until bindJsHandlers runs, which is why tkStateListener checks it before use.
     */
    private TkOrientationListener orientationHandler;

    private void setContainerVisible(boolean visible) {
        Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 150), StringDecryptKt.decrypt(new byte[]{}, 89) + visible);
        if (tkContainer == null) {
            return;
        }
        tkContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getTkTemplateId() {
        return AdExtHelper.getRewardTemplateId(rewardContext.mAdTemplate);
    }

    @Override
    public String getTKReaderScene() {
        return StringDecryptKt.decrypt(new byte[]{}, 118);
    }

    @Override
    public FrameLayout getTKContainer() {
        return tkContainer;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        tkContainer = findViewById(getContainerId());
    }

    @IdRes
    public int getContainerId() {
        return R.id.ksad_js_reward_card;
    }

    public final BackPressHandleResult onBackPressed() {
        if (backPressHandler == null) {
            return BackPressHandleResult.NOT_HANDLED;
        }
        return backPressHandler.onBackPressed();
    }


    @Override
    public final void bindJsHandlers(JsHandlerRegistry context, TkPageBridge tkPageBridge) {
        super.bindJsHandlers(context, tkPageBridge);
        // Status events from the script are logged with their type and passed to the inherited
        // handle method.
        context.registerHandler(new RewardStatusHandler(new RewardCallback() {
            @Override
            public final void onEvent(RewardEvent event) {
                Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 91), StringDecryptKt.decrypt(new byte[]{}, 191) + event.getType());
                TkRewardPresenter.this.handle(event);
            }
        }));
        // The handler is assigned before tkStateListener is registered, so any state query after
        // this point finds a handler to notify.
        orientationHandler = createOrientationHandler();
        rewardContext.addStateListener(tkStateListener);
        context.registerHandler(orientationHandler);
        context.registerHandler(new TkCloseHandler(new TkCloseHandler.TkCloseCallback() {
            @Override
            public final void onClose() {
                RewardInfo.handleClose(rewardContext.mContext);
            }
        }));
        context.registerHandler(createDataInjector());
        context.registerHandler(new OpenPageJsHandler(rewardContext.mContext, rewardContext));
        context.registerHandler(new JsOrientationHandler(
                new JsHandlerCallback() {
                    @Override
                    public final void onCall(JsOrientationHandler jsOrientationHandler, String method) {
                        // Reacts to one method name only; the orientation switch is enabled when
                        // the ad is landscape, LocalConfig allows auto orientation and
                        // mScreenOrientation is 0.
                        if (TextUtils.equals(method, StringDecryptKt.decrypt(new byte[]{}, 36))) {
                            jsOrientationHandler.setEnabled(RewardPresenterContext.isLandscapeAd(AdInfoHelper.getAdInfo(rewardContext.mAdTemplate))
                                    && LocalConfig.isAutoOrientation()
                                    && rewardContext.mScreenOrientation == 0
                            );
                        }
                    }
                }
        ));
    }

    /**
     * Pushes the mute state through orientationHandler.notifyResult when the context asks for it;
     * before binding it does nothing.
     */
    private final TkStateListener tkStateListener = new TkStateListener() {
        @Override
        public final void onStateQuery() {
            if (orientationHandler != null) {
                TkPlayStateResult result = new TkPlayStateResult();
                // playStatus is 1 when the reward is muted and 0 otherwise; the direct query
                // handler uses the same encoding.
                result.playStatus = rewardContext.muted ? 1 : 0;
                orientationHandler.notifyResult(result);
            }
        }
    };

    /**
     * Runs the base handler, then answers the script's data request with a new TachikomaLayoutInfo
     * built from RewardInfo.createRewardInfo.
     */
    private TkJsHandler createDataInjector() {
        return new TkJsHandler() {
            @Override
            public final void handle(String method, @NonNull JsCallback jsCallback) {
                super.handle(method, jsCallback);
                TachikomaLayoutInfo result = new TachikomaLayoutInfo();
                result.layoutInfo = RewardInfo.createRewardInfo();
                jsCallback.onSuccess(result);
            }
        };
    }

    /**
     * Answers a direct script query with the current mute state through the callback, while
     * tkStateListener pushes the same value without a request.
     */
    private TkOrientationListener createOrientationHandler() {
        return new TkOrientationListener() {
            @Override
            public final void handle(String method, @NonNull JsCallback jsCallback) {
                super.handle(method, jsCallback);
                TkPlayStateResult result = new TkPlayStateResult();
                result.playStatus = rewardContext.muted ? 1 : 0;
                jsCallback.onSuccess(result);
            }
        };
    }

    @Override
    public final void onRenderFailed(TKRenderFailReason reason) {
        super.onRenderFailed(reason);
        RenderMonitor.reportRenderFailed(mAdTemplate, reason);
        Logger2.d(StringDecoder.decrypt(new byte[]{}, 166), StringDecoder.decrypt(new byte[]{}, 99));
        renderFailed = true;
        // Also clears pageVisible in the shared context, so the context no longer treats the
        // reward page as shown.
        rewardContext.pageVisible = false;
        setContainerVisible(false);
    }

    @Override
    public final void onSwitchAdTemplate(@Nullable TemplateParams params) {
        // Playback ends if params is null or if its creative id and ad style are already in the
        // proceeded template list.
        if (params == null || AdInfoHelper.containsCreative(rewardContext.mAdResultData.getProceedTemplateList(),
                params.creativeId, params.adStyle)) {
            // 参数为空或该广告已请求过，直接结束播放
            rewardContext.videoListener.finishPlay();
        } else {
            // A template that is supplied but not yet loaded also ends playback; otherwise the
            // matching candidate, if found, is added to the context.
            if (params.adTemplate != null && !params.isLoaded) {
                rewardContext.videoListener.finishPlay();
            } else {
                final AdInfo adInfo = RewardPresenterContext.findAdInfo(adInfoList, params.creativeId);
                if (adInfo != null) {
                    rewardContext.addAdInfo(adInfo);
                }
            }
        }
    }

    @Override
    public final void onAdTemplateUpdate(AdTemplate adTemplate) {
    }

    @Override
    public final void onCandidateAdsUpdate(@Nullable List<AdInfo> candidates) {
        // A null or empty list, or no back press handler, is ignored, and the previous adInfoList
        // is kept.
        if (candidates == null || candidates.size() == 0 || backPressHandler == null) {
            return;
        }
        adInfoList = candidates;
        // For example, two candidates give a three-item list: the current ad template first, then
        // the two candidate templates.
        final List<AdTemplate> adTemplateList = buildTemplateList(candidates, rewardContext.mAdTemplate);
        TkPageBridge bridge = backPressHandler.getPageBridge();
        if (bridge != null) {
            bridge.setAdTemplateList(adTemplateList);
        }
        // Sends through the template list handler when one exists; otherwise dispatchTemplates on
        // the back press handler delivers the list.
        TemplateListJsHandler handler = backPressHandler.getTemplateListHandler();
        if (handler != null) {
            handler.sendTemplates(adTemplateList);
        } else {
            backPressHandler.dispatchTemplates(adTemplateList);
        }
    }

    private static List<AdTemplate> buildTemplateList(List<AdInfo> candidates, AdTemplate mAdTemplate) {
        List<AdTemplate> templates = new ArrayList<>();
        templates.add(mAdTemplate);
        templates.addAll(AdInfo.toTemplates(candidates));
        return templates;
    }

    @Override
    public final void onPresent() {
        super.onPresent();
        if (!renderFailed) {
            setContainerVisible(true);
        }
        // pageVisible is true exactly when rendering has not failed.
        rewardContext.pageVisible = !renderFailed;
        // Both registrations are undone in onUnbind, so each present must be paired with an
        // unbind.
        rewardContext.addAdPlayListener(this);
        RewardManager.getInstance().addListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        rewardContext.removeAdPlayListener(this);
        RewardManager.getInstance().removeListener(this);
    }

    @Override
    public final void onPlayableOpened(PlayableSource playableSource, @Nullable PlayableEvent event) {
        // An opened playable hides the reward page; onShowContainer shows it again unless
        // rendering failed.
        if (!renderFailed && tkContainer != null) {
            tkContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onWebClose(WebCloseStatus status) {
        super.onWebClose(status);
    }

    /**
     * This presenter does nothing on page load, request result or error callbacks.
     */
    @Override
    public final void onPageLoaded() {
    }

    @Override
    public final void onRequestResult(int adNumber) {

    }

    @Override
    public final void onError(int code, String message) {
    }

    @Override
    public final void onShowContainer() {
        if (!renderFailed && tkContainer != null) {
            tkContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSkipToEnd(TachikomaParams taParams) {
        // Unlike the card presenter, this runs on the calling thread rather than posting to the UI
        // thread.
        Logger2.d(StringDecoder.decrypt(new byte[]{}, 37), StringDecryptKt.decrypt(new byte[]{}, 162) + taParams.seconds);
        if (rewardContext != null && rewardContext.videoListener != null) {
            // Seconds are widened to long before the multiply, so 30 seconds becomes 30000 ms
            // without any int overflow.
            long duration = (long) taParams.seconds * 1000;
            rewardContext.videoListener.onVideoSkipToEnd(duration);
        }
        RewardPlayPresenter.handleAppDownload(rewardContext);
        // After skip and download handling, each registered frame listener receives onSkipEnd.
        RewardPresenterContext.notifyFrameListeners(rewardContext.frameListeners, new Consumer2<RewardFrameListener>() {
            @Override
            public void accept(RewardFrameListener frameListener) {
                frameListener.onSkipEnd();
            }
        });
    }
}
