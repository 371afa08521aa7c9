package com.kwad.components.ad.fullscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.kwad.components.ad.fullscreen.presenter.FullscreenPresenter;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.monitor.VideoMonitor;
import com.kwad.components.ad.reward.player.RewardPlayerBridge;
import com.kwad.components.ad.reward.widget.RewardRootContainer;
import com.kwad.components.core.ad.click.ApkDownloadHelper;
import com.kwad.components.core.page.PageContext;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * The fullscreen-video page the SDK opens for a shown ad: the page's views under {@link FullscreenPresenter}, bound
 * to the page's state; the host's listener hears the page shown, its clicks and its end.
 */
public class FullscreenVideoActivity extends Activity {
    private FullscreenPresenter presenter;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenVideoAdImpl ad = FullScreenVideoAdImpl.take(getIntent().getStringExtra(FullScreenVideoAdImpl.EXTRA_AD_ID));
        if (ad == null) {
            finish();
            return;
        }
        listener = ad.getListener();
        ViewGroup root = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.ksad_fullscreen_video, null, false);
        setContentView(root);
        final RewardPresenterContext context = new RewardPresenterContext();
        context.mContext = this;
        context.mAdTemplate = ad.getAdTemplate();
        context.mAdResultData = ad.getAdResultData();
        context.setPlayerBridge(new PageBridge(context));
        context.mRootContainer = (RewardRootContainer) root;
        context.mApkDownloadHelper = new ApkDownloadHelper(context.mAdTemplate);
        presenter = new FullscreenPresenter(new PageContext(this, context.mAdTemplate), root,
                new FullscreenPage(context.mAdTemplate, false), context);
        context.registerListener(presenter);
        presenter.create(root);
        presenter.bind(context);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onBackPressed() {
        if (presenter == null || !presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            if (listener != null) {
                listener.onPageDismiss();
            }
        }
    }

    /** The page's video logged, its clicks told to the host's listener; the page's own requests go to the page's player. */
    private final class PageBridge implements RewardPlayerBridge {
        private final RewardPresenterContext context;

        PageBridge(RewardPresenterContext context) {
            this.context = context;
        }

        @Override
        public void onVideoPlayStart() {
            VideoMonitor.reportVideoStart(context.monitorInfo, context.mAdTemplate, context.mPageEnterTime);
        }

        @Override
        public void onVideoPlayEnd() {
        }

        @Override
        public void onVideoPlayError(int what, int extra) {
            VideoMonitor.reportVideoError(context.monitorInfo, context.mAdTemplate, context.playCount, what, extra);
        }

        @Override
        public void onVideoSkipToEnd(long playedMs) {
        }

        /** A fullscreen video has no reward. */
        @Override
        public void onRewardVerify() {
        }

        @Override
        public void setMuted(boolean muted) {
            context.muted = muted;
            if (context.mPlayer != null) {
                float volume = muted ? 0f : 1f;
                context.mPlayer.getPlayer().setVolume(volume, volume);
            }
            context.notifyStateChanged();
        }

        @Override
        public void finishPlay() {
            if (context.mPlayer != null) {
                context.mPlayer.skipToEnd();
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }
}
