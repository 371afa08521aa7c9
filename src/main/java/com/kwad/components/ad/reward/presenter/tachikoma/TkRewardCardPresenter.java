/*
 * Hosts a Tachikoma-rendered reward card in the ksad_js_reward_card container and loads the card
 * template id from the ad template. After onCreate looks up the container, bindJsHandlers
 * registers handlers that give the script its layout info, route close requests to
 * RewardInfo.handleClose, and pass the script's video events to rewardContext's video listener and
 * monitors. A render failure sets renderFailed and hides the container, and onPresent shows the
 * container only while that flag is clear, so a failed card stays hidden. Skip-to-end requests are
 * posted to the UI thread, converted from seconds to milliseconds and followed by app download
 * handling.
 */
package com.kwad.components.ad.reward.presenter.tachikoma;

import app.util.codec.StringDecryptKt;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.components.ad.reward.monitor.RenderMonitor;
import com.kwad.components.ad.reward.monitor.VideoMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPlayPresenter;
import com.kwad.components.core.webview.jshandler.JsLayoutHandler;
import com.kwad.components.core.webview.jshandler.JsVideoStatusHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkCloseHandler;
import com.kwad.components.core.webview.tachikoma.TkJsHandler;
import com.kwad.components.core.webview.tachikoma.config.TachikomaLayoutInfo;
import com.kwad.components.core.webview.tachikoma.config.TachikomaParams;
import com.kwad.components.core.webview.tachikoma.config.TkResult;
import com.kwad.sdk.R;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.TkPageBridge;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.view.display.DisplayUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

public class TkRewardCardPresenter extends TkPresenterBase {
    /**
     * Assigned in onCreate and null before that; setContainerVisible uses it without a null check,
     * so it depends on onCreate having run.
     */
    private FrameLayout tkContainer;
    /**
     * Set in onRenderFailed and never cleared in this class, so after a failure onPresent no
     * longer makes the container visible.
     */
    private boolean renderFailed = false;

    private void setContainerVisible(boolean visible) {
        tkContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs the base handler first, then answers the script with a new TachikomaLayoutInfo whose
     * layoutInfo comes from RewardInfo.createRewardInfo.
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

    @Override
    public String getTkTemplateId() {
        return AdExtHelper.getCardTemplateId(rewardContext.mAdTemplate);
    }

    @Override
    public String getTKReaderScene() {
        // Scene key from StringDecryptKt.decrypt; each sibling presenter passes its own number and
        // so reports a different scene.
        return StringDecryptKt.decrypt(new byte[]{}, 197);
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

    @Override
    public final void bindJsHandlers(JsHandlerRegistry context, TkPageBridge tkPageBridge) {
        super.bindJsHandlers(context, tkPageBridge);
        // A close request from the script ends the page through RewardInfo.handleClose, using the
        // reward context's Android context.
        context.registerHandler(createDataInjector());
        context.registerHandler(new TkCloseHandler(new TkCloseHandler.TkCloseCallback() {
            @Override
            public final void onClose() {
                RewardInfo.handleClose(rewardContext.mContext);
            }
        }));
        context.registerHandler(new JsVideoStatusHandler() {
            @Override
            public final void onPlayError(TkResult result) {
                super.onPlayError(result);
                // The reason is kept as a long for the video monitor but narrowed to int for the
                // video listener.
                long errorReason = result.getErrorReasonAsInt();
                rewardContext.videoListener.onVideoPlayError(result.errorCode, (int) errorReason);
                VideoMonitor.reportVideoError(rewardContext.monitorInfo, rewardContext.mAdTemplate,
                        rewardContext.playCount, result.errorCode, errorReason);
                // The render monitor gets this presenter's mAdTemplate, while the video reports
                // use rewardContext.mAdTemplate.
                RenderMonitor.reportRenderMonitor(rewardContext.monitorInfo, TkRewardCardPresenter.this.mAdTemplate);
            }

            @Override
            public final void onPlayStart(TkResult result) {
                super.onPlayStart(result);
                rewardContext.videoListener.onVideoPlayStart();
                VideoMonitor.reportVideoStart(rewardContext.monitorInfo, rewardContext.mAdTemplate, rewardContext.mPageEnterTime);
            }

            @Override
            public final void onPlayEnd(TkResult result) {
                super.onPlayEnd(result);
                rewardContext.videoListener.onVideoPlayEnd();
                // Once the listener has been told that playback ended, the stored current play
                // time is set to -1.
                rewardContext.mAdTemplate.setmCurPlayTime(-1L);
                RewardPlayPresenter.handleAppDownload(rewardContext);
            }

            @Override
            public final void onPlayProgress(TkResult result) {
                super.onPlayProgress(result);
                rewardContext.mAdTemplate.setmCurPlayTime(result.type);
            }
        });
    }

    @Override
    public final void onRenderFailed(TKRenderFailReason reason) {
        super.onRenderFailed(reason);
        RenderMonitor.reportRenderFailed(mAdTemplate, reason);
        renderFailed = true;
        setContainerVisible(false);
    }

    @Override
    public final void fillScreenSize(JsLayoutHandler.LayoutSize layout_size) {
        // Converts screen pixels to dp, adding 0.5 to round: a 1080x2340 screen at density 3.0
        // gives width (int)(360 + 0.5) = 360 and height (int)(780 + 0.5) = 780.
        float density = DisplayUtils.getDensity(getContext());
        float height_px = DisplayUtils
                .getScreenHeight(getContext());
        int width_px = DisplayUtils
                .getScreenWidth(getContext());
        layout_size.width = (int) (width_px / density + 0.5f);
        layout_size.height = (int) (height_px / density + 0.5f);
    }

    public final BackPressHandleResult onBackPressed() {
        // With no back press handler, the press is reported as not handled so the page can fall
        // back to its own behaviour.
        if (backPressHandler == null) {
            return BackPressHandleResult.NOT_HANDLED;
        }
        return backPressHandler.onBackPressed();
    }

    @Override
    public final boolean isBackHandled() {
        return true;
    }

    @Override
    public final void onSkipToEnd(TachikomaParams taParams) {
        Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 103), StringDecoder.decrypt(new byte[]{}, 5) + taParams.seconds);
        // The listener call and download handling run in a task posted through
        // HandlerUtils.postOnUiThread, not on the calling thread.
        HandlerUtils.postOnUiThread(new BackgroundTask() {
            @Override
            public final void doTask() {
                if (rewardContext != null && rewardContext.videoListener != null) {
                    // The cast to long comes before the multiply, so large second counts cannot
                    // overflow int; for example, 15 seconds becomes 15000 ms.
                    long duration = (long) taParams.seconds * 1000;
                    rewardContext.videoListener.onVideoSkipToEnd(duration);
                }
                // Download handling sits outside the null guard and runs after any skip
                // notification.
                RewardPlayPresenter.handleAppDownload(rewardContext);
            }
        });
    }

    @Override
    public final void onPresent() {
        super.onPresent();
        // The card is shown only if rendering has not failed.
        if (!renderFailed) {
            setContainerVisible(true);
        }
    }

    @Override
    public final void onAdTemplateUpdate(AdTemplate adTemplate) {
    }
}
