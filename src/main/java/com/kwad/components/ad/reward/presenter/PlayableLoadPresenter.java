/*
 * Connects the reward page to its playable controller and keeps the reward video and the playable
 * from running at once. onBind takes the controller from the reward context and sets it up with
 * the ad template, root container and download helper. It then reports status and URL to
 * VideoMonitor, starts the load, and attaches listeners that report load errors and load time
 * measured from the controller's load start. It also registers a callback with the RewardManager
 * singleton: a show request pauses the video and records the source in the context, and a hide
 * request clears it and resumes the video. onUnbind releases the controller and removes that
 * callback.
 */
package com.kwad.components.ad.reward.presenter;

import com.u.boh.StringDecoder;

import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.listener.PlayableCallback;
import com.kwad.components.ad.reward.listener.PlayableEvent;
import com.kwad.components.ad.reward.listener.PlayableListenerAdapter;
import com.kwad.components.ad.reward.monitor.VideoMonitor;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.TipsStatusHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.webview.KsAdWebView;

public final class PlayableLoadPresenter extends BasePresenter {
    /**
     * Taken from the reward context in onBind; when the context has none it stays null and bind,
     * unbind, applySource and stopPlayable do nothing.
     */
    private PlayableController playable;
    /**
     * Latest source passed to onShowPlayable, kept even when the controller was not ready, so
     * applySource(null) can show it again later.
     */
    private PlayableSource lastSource;

    /**
     * Added to RewardManager at the end of onBind and removed in onUnbind, so show and hide
     * requests reach this presenter only between those calls.
     */
    private final PlayableCallback playableListener = new PlayableListenerAdapter() {
        @Override
        public final void onShowPlayable(PlayableSource source, @Nullable PlayableEvent event) {
            // Stored before the readiness check, so a request that arrives too early is still
            // remembered for applySource.
            lastSource = source;
            boolean deeplinkOk = (playable != null && playable.isReady()) ? true : false;
            // Ready path: show the playable, mark it as showing in the context, pause the video so
            // it does not play underneath, then tell RewardManager which source was shown.
            if (deeplinkOk) {
                playable.showPlayable(source);
                if (rewardContext != null) {
                    rewardContext.setPlayableSource(source);
                    rewardContext.setPlayableShowing(true);
                    if (rewardContext.playModule.hasPlayer()) {
                        // 暂停播放视频
                        rewardContext.playModule.getPlayer().pause();
                    }
                }
                RewardManager.getInstance().notifyPlayableShown(source);
            } else {
                // Not ready: hide anything partly shown, then either let the supplied event handle
                // the request itself or, with no event, open the ad's download landing page when
                // the ad has one.
                if (playable != null) {
                    playable.hidePlayable();
                }
                if (event != null) {
                    event.handle();
                    Logger2.d(StringDecoder.oOoOOOO0(new byte[]{}, 99),
                                    StringDecoder.oOoOOOO0(new byte[]{}, 240));
                } else {
                    AdInfo info =
                            AdInfoHelper.getAdInfo(rewardContext.mAdTemplate);
                    if (AdInfoUtils.hasDownloadLandPage(info)) {
                        AdWebViewActivityProxy.launch(
                                getActivity(),
                                rewardContext.mAdTemplate);
                    }
                }
            }
        }

        @Override
        public final void onHidePlayable() {
            // Undoes onShowPlayable: clears the context's source and resumes the video that was
            // paused there.
            playable.hidePlayable();
            if (rewardContext != null) {
                rewardContext.setPlayableSource((PlayableSource) null);
                if (rewardContext.playModule.hasPlayer()) {
                    rewardContext.playModule.getPlayer().resume();
                }
            }
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        playable = rewardContext.playableController;
        // Without a controller nothing below runs: no monitor reports, no listeners, no
        // RewardManager callback.
        if (playable == null) {
            return;
        }
        playable.setup(rewardContext.mAdTemplate, rewardContext.mRootContainer, rewardContext.mApkDownloadHelper);

        VideoMonitor.reportStatus(rewardContext.monitorInfo, StringDecoder.oOoOOOO0(new byte[]{}, 97));

        AdInfo info = AdInfoHelper.getAdInfo(rewardContext.mAdTemplate);
        VideoMonitor.reportUrlStatus(
                rewardContext.mAdTemplate,
                rewardContext.monitorInfo,
                StringDecoder.oOoOOOO0(new byte[]{}, 53),
                AdInfoUtils.getPlayableUrl(info));

        // The listeners below measure durations from the controller's getLoadTime, the start of
        // this load.
        playable.load();
        playable.setStatusListener(
                new TipsStatusHandler.StatusListener() {
                    @Override
                    public final void handleCallback(TipsStatusHandler.Result respInfo) {
                        // Only failed status results are reported, with error type 3; the duration
                        // is the current time minus the load start.
                        if (!respInfo.isSuccess()) {
                            AdInfo info =
                                    AdInfoHelper.getAdInfo(rewardContext.mAdTemplate);
                            long loadTime = rewardContext.playableController.getLoadTime();
                            if (loadTime == -1) { // 拿不到加载时间
                                return;
                            }
                            VideoMonitor.reportLoadError(
                                    rewardContext.mAdTemplate,
                                    rewardContext.monitorInfo,
                                    StringDecoder.oOoOOOO0(new byte[]{},
                                                    147),
                                    AdInfoUtils.getPlayableUrl(info),
                                    System.currentTimeMillis() - loadTime,
                                    3);
                        }
                    }
                });
        playable.setPageListener(
                new KsAdWebView.PageListener() {
                    @Override
                    public final void onPageStart() {}

                    @Override
                    public final void onPageFinished() {
                        AdInfo info =
                                AdInfoHelper.getAdInfo(rewardContext.mAdTemplate);
                        // Page finish reports elapsed load time, e.g. a load started at 1000 ms
                        // and finished at 1800 ms is reported as 800 ms.
                        long loadTime = rewardContext.playableController.getLoadTime();
                        if (loadTime == -1) { // 拿不到加载时间
                            return;
                        }
                        VideoMonitor.reportLoadTime(
                                rewardContext.monitorInfo,
                                StringDecoder.oOoOOOO0(
                                        new byte[]{}, 65),
                                AdInfoUtils.getPlayableUrl(info),
                                System.currentTimeMillis() - loadTime);
                    }

                    @Override
                    public final void onReceivedHttpError(
                            int statusCode, String description, String url) {
                        // HTTP errors use error type 2, which tells them apart from the status
                        // failures above that use type 3.
                        VideoMonitor.reportLoadError(
                                rewardContext.mAdTemplate,
                                rewardContext.monitorInfo,
                                StringDecoder.oOoOOOO0(new byte[]{}, 78),
                                AdInfoUtils.getPlayableUrl(
                                        AdInfoHelper.getAdInfo(rewardContext.mAdTemplate)),
                                System.currentTimeMillis() - rewardContext.playableController.getLoadTime(),
                                2);
                    }
                });
        RewardManager.getInstance().addPlayableCallback(playableListener);
    }

    /**
     * An explicit source wins; null falls back to lastSource, which is still null if no show
     * request has arrived yet.
     */
    public final void applySource(@Nullable PlayableSource source) {
        if (playable != null) {
            if (source != null) {
                playable.showPlayable(source);
            } else {
                playable.showPlayable(lastSource);
            }
        }
    }

    public final void stopPlayable() {
        if (playable != null) {
            playable.hidePlayable();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The playable web view is hidden as soon as the presenter is created.
        KsAdWebView ksAdWebView = findViewById(R.id.ksad_playable_webview);
        ksAdWebView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        if (playable == null) {
            return;
        }
        // Releases the controller and hides it, then removes the RewardManager callback so later
        // requests no longer reach this presenter.
        playable.release();
        playable.hidePlayable();
        RewardManager.getInstance().removePlayableCallback(playableListener);
    }
}
