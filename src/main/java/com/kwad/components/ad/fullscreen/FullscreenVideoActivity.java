/*
 * Fetches the shown ad by the id in its intent and builds a RewardPresenterContext around it. It
 * hands the inflated layout to a FullscreenPresenter, which is registered, created and bound in
 * onCreate. The page tells the context when it is covered or uncovered and lets the presenter
 * handle back presses first. In onDestroy it destroys the presenter, then tells the host's
 * listener and the ad that the page closed. A page opened without a known id finishes at once.
 */
package com.kwad.components.ad.fullscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.kwad.components.ad.fullscreen.presenter.FullscreenPresenter;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.player.PagePlayerBridge;
import com.kwad.components.ad.reward.widget.RewardRootContainer;
import com.kwad.components.core.ad.click.ApkDownloadHelper;
import com.kwad.components.core.page.PageContext;
import com.kwad.components.core.proxy.PageProxy;
import com.kwad.components.core.proxy.PageProxyRegistry;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * The fullscreen-video page the SDK opens for a shown ad: the page's views under {@link FullscreenPresenter}, bound
 * to the page's state; the host's listener hears the page shown, its clicks and its end.
 */
public class FullscreenVideoActivity extends Activity implements PageProxy {
    private FullscreenPresenter presenter;
    private FullScreenVideoAdImpl ad;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;
    private RewardPresenterContext context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the page can finish early, so the unregister in onDestroy has a
        // matching register.
        PageProxyRegistry.getInstance().onCreate(this);
        // take removes the ad from the shown map. A recreated page whose intent names the same id,
        // as after a rotation, gets null and finishes.
        ad = FullScreenVideoAdImpl.take(getIntent().getStringExtra(FullScreenVideoAdImpl.EXTRA_AD_ID));
        if (ad == null) {
            finish();
            return;
        }
        listener = ad.getListener();
        // Inflated with no parent. The layout's root must be a RewardRootContainer, or the cast
        // below throws.
        ViewGroup root = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.ksad_fullscreen_video, null, false);
        setContentView(root);
        context = new RewardPresenterContext();
        context.mContext = this;
        context.mAdTemplate = ad.getAdTemplate();
        context.mAdResultData = ad.getAdResultData();
        context.setPlayerBridge(new PageBridge(context));
        context.mRootContainer = (RewardRootContainer) root;
        context.mApkDownloadHelper = new ApkDownloadHelper(context.mAdTemplate);
        // Landscape is turned off for this page.
        presenter = new FullscreenPresenter(new PageContext(this, context.mAdTemplate), root,
                new FullscreenPage(context.mAdTemplate, false), context);
        context.registerListener(presenter);
        // create builds the views from root before bind hands the presenter the filled context.
        presenter.create(root);
        presenter.bind(context);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (context != null) {
            // context is null only on a page that finished in onCreate.
            context.setPageCovered(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (context != null) {
            context.setPageCovered(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter may consume back. A page without a presenter closes as usual.
        if (presenter == null || !presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PageProxyRegistry.getInstance().onDestroy(this);
        // presenter is null only if onCreate finished early. Then the host never heard a show, so
        // no dismiss or close is sent. Whenever presenter is set, ad is also set.
        if (presenter != null) {
            presenter.destroy();
            if (listener != null) {
                listener.onPageDismiss();
            }
            // The ad's lifecycle listeners hear the close after the host's dismiss.
            ad.onPageClosed();
        }
    }

    /** The page's video logged, its clicks told to the host's listener; the page's own requests go to the page's player. */
    private final class PageBridge extends PagePlayerBridge {
        PageBridge(RewardPresenterContext context) {
            super(context);
        }

        /** A fullscreen video has no reward. */
        @Override
        public void onRewardVerify() {
        }

        /**
         * Forwards clicks to the host's listener when one was given.
         */
        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }
}
