/*
 * The activity takes its ad from the shared map by the intent's id, then fills one
 * RewardPresenterContext that every child presenter and the PageBridge read. It then assembles the
 * presenter tree, creates it on the inflated root and binds it to that context. PageBridge turns
 * player events into calls on the host's listener. A flag on the ad template makes the video's end
 * and the reward component's notice grant the reward once between them. Teardown in onDestroy runs
 * only when onCreate got past the ad lookup, and it tells the host and the ad last.
 */
package com.kwad.components.ad.reward;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.reward.coupon.CouponPresenter;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.listener.RewardListenerRegistry;
import com.kwad.components.ad.reward.listener.RewardVerifyCallback;
import com.kwad.components.ad.reward.player.PagePlayerBridge;
import com.kwad.components.ad.reward.presenter.CompliancePresenter;
import com.kwad.components.ad.reward.presenter.PlayableLoadPresenter;
import com.kwad.components.ad.reward.presenter.PlayablePreTipsPresenter;
import com.kwad.components.ad.reward.presenter.RewardLoadListener;
import com.kwad.components.ad.reward.presenter.PresenterHost;
import com.kwad.components.ad.reward.presenter.RewardActionBarPresenter;
import com.kwad.components.ad.reward.presenter.RewardEndPresenter;
import com.kwad.components.ad.reward.presenter.RewardPlayPresenter;
import com.kwad.components.ad.reward.presenter.RewardVideoPresenter;
import com.kwad.components.ad.reward.presenter.apkinfo.ApkInfoPresenter;
import com.kwad.components.ad.reward.presenter.end.EndCallButtonPresenter;
import com.kwad.components.ad.reward.presenter.end.EndCloseButtonPresenter;
import com.kwad.components.ad.reward.presenter.end.EndPresenterCallback;
import com.kwad.components.ad.reward.presenter.end.EndRewardTaskPresenter;
import com.kwad.components.ad.reward.presenter.playend.PlayEndPresenter;
import com.kwad.components.ad.reward.widget.RewardRootContainer;
import com.kwad.components.core.ad.click.ApkDownloadHelper;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.EndActionBarPresenter;
import com.kwad.components.ad.reward.presenter.tachikoma.TkRewardPresenter;
import com.kwad.components.ad.reward.presenter.topbar.RewardTopBarPresenter;
import com.kwad.components.core.proxy.PageProxy;
import com.kwad.components.core.proxy.PageProxyRegistry;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.mvp.Presenter;

/**
 * The reward-video page the SDK opens for a shown ad: the video with its action bar and the seconds left of the
 * reward time, then the end card whose close button ends the page. The page's TK template joins when the ad has
 * one. A video played for its reward time earns the reward when it reaches its end, before the end shows; closing
 * (the end's button, or back once the end shows) checks the reward again. The host's listener hears it once, before
 * the page goes.
 */
public class RewardVideoActivity extends Activity implements PageProxy {
    /**
     * Shared state for the whole page; stays null when onCreate finishes early, which is why the
     * lifecycle methods check it.
     */
    private RewardPresenterContext context;
    private Presenter presenter;
    private PresenterHost presenterHost;
    private final CouponPresenter coupon = new CouponPresenter();
    private RewardVideoAdImpl ad;
    /**
     * The host's listener from the ad; may be null, so every call on it is guarded.
     */
    private KsRewardVideoAd.RewardAdInteractionListener listener;
    /** A reward the reward component is told of (the landing page's stay) is the host's too. */
    private final RewardVerifyCallback rewardVerified = new RewardVerifyCallback() {
        @Override
        public void onRewardVerify() {
            // Goes through the bridge's once-only guard, so a reward from here and one from the
            // video's end reach the host once.
            context.mPlayerBridge.onRewardVerify();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the ad check, because onDestroy unregisters unconditionally even for a
        // page that finished at once.
        PageProxyRegistry.getInstance().onCreate(this);
        // take removes the id from the showing map, so a second page opened with the same id, or
        // an intent without one, gets null and closes.
        ad = RewardVideoAdImpl.take(getIntent().getStringExtra(RewardVideoAdImpl.EXTRA_AD_ID));
        if (ad == null) {
            finish();
            return;
        }
        listener = ad.getListener();
        // The root is cast to RewardRootContainer below, so this layout's top view must be that
        // type.
        ViewGroup root = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.ksad_fullscreen_video, null, false);
        setContentView(root);
        root.findViewById(R.id.ksad_end_card_replay).setVisibility(View.GONE); // no replay on this page
        context = new RewardPresenterContext();
        context.mContext = this;
        context.mAdTemplate = ad.getAdTemplate();
        context.mAdResultData = ad.getAdResultData();
        context.mPageEnterTime = System.currentTimeMillis();
        // PageBridge's constructor reads the context field, so it must be built after the context
        // is assigned above.
        context.setPlayerBridge(new PageBridge());
        context.mRootContainer = (RewardRootContainer) root;
        context.rewardAdListener = listener;
        context.mApkDownloadHelper = new ApkDownloadHelper(context.mAdTemplate);
        // Without playable support, playableController stays null.
        if (AdInfoUtils.isPlayableEnabled(AdInfoUtils.getAdInfo(context.mAdTemplate))) {
            context.playableController = new PlayableController();
        }
        // Keyed by the template's unique id; onDestroy unregisters the same key.
        RewardListenerRegistry.register(context.mAdTemplate.getUniqueId(), listener);

        presenter = new Presenter();
        // Kept in a field because back presses go to it first.
        presenterHost = new PresenterHost(context.mAdTemplate, true, false);
        // These three end presenters are held in locals because EndShow needs them as well as the
        // tree.
        EndCloseButtonPresenter endClose = new EndCloseButtonPresenter();
        EndCallButtonPresenter endCall = new EndCallButtonPresenter();
        EndRewardTaskPresenter endRewardTask = new EndRewardTaskPresenter();
        presenter.addPresenter(new RewardVideoPresenter());
        presenter.addPresenter(new PlayableLoadPresenter());
        presenter.addPresenter(new PlayablePreTipsPresenter(presenterHost));
        presenter.addPresenter(new RewardLoadListener());
        presenter.addPresenter(new PlayEndPresenter());
        presenter.addPresenter(new RewardActionBarPresenter(context));
        presenter.addPresenter(new ApkInfoPresenter());
        presenter.addPresenter(new RewardTopBarPresenter(context.mAdTemplate, true));
        presenter.addPresenter(presenterHost);
        presenter.addPresenter(new RewardEndPresenter());
        presenter.addPresenter(new EndActionBarPresenter());
        presenter.addPresenter(endClose);
        presenter.addPresenter(endCall);
        presenter.addPresenter(endRewardTask);
        presenter.addPresenter(coupon);
        presenter.addPresenter(new CompliancePresenter(AdInfoUtils.getAdInfo(context.mAdTemplate), root));
        // The TK presenter joins only for a non-null, non-empty reward template id.
        if (!TextUtils.isEmpty(AdExtHelper.getRewardTemplateId(context.mAdTemplate))) {
            presenter.addPresenter(new TkRewardPresenter());
        }
        // Runs the end presenters' onEndShow when the video ends, ordered by EndShow's priority.
        context.registerListener(new EndShow(endClose, endCall, endRewardTask));
        presenter.create(root);
        presenter.bind(context);
        // Added only after bind, so a reward notice cannot reach a page whose presenters are not
        // yet bound.
        RewardVerifyNotifier.getInstance().addListener(rewardVerified);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (context != null) {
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
        // super.onBackPressed is never called, so back alone does not finish the page; when the
        // host does not take the press, the reward-ended check runs instead.
        if (presenterHost != null && !presenterHost.onBackPressed()) {
            RewardPlayPresenter.onRewardEndedCheck(context);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PageProxyRegistry.getInstance().onDestroy(this);
        // A non-null presenter means onCreate bound the page, so this teardown runs only for such
        // a page.
        if (presenter != null) {
            presenter.destroy();
            RewardVerifyNotifier.getInstance().removeListener(rewardVerified);
            // Unregistering uses context, which is safe here because context is set whenever
            // presenter is.
            RewardListenerRegistry.unregister(context.mAdTemplate.getUniqueId());
            if (listener != null) {
                // The host hears the dismissal after the presenters are destroyed, and the ad is
                // told last.
                listener.onPageDismiss();
            }
            ad.onPageClosed();
        }
    }

    /** At the video's end, the end's buttons are told the end shows (after the end card). */
    private static final class EndShow implements PlayEndPageListener {
        private final EndPresenterCallback[] endParts;

        EndShow(EndPresenterCallback... endParts) {
            this.endParts = endParts;
        }

        @Override
        public int getPriority() {
            return 1;
        }

        @Override
        public void onPlayEnd() {
            for (EndPresenterCallback endPart : endParts) {
                endPart.onEndShow();
            }
        }

        @Override
        public int compareTo(Object other) {
            // Sorts ascending by priority; against a listener of priority 3 this gives 1 - 3 = -2,
            // so EndShow comes first.
            return getPriority() - ((PlayEndPageListener) other).getPriority();
        }
    }

    /** The page's video logged, its reward and clicks told to the host's listener; the page's own requests go to the page's player. */
    private final class PageBridge extends PagePlayerBridge {
        PageBridge() {
            super(RewardVideoActivity.this.context);
        }

        @Override
        public void onVideoPlayStart() {
            super.onVideoPlayStart();
            // The coupon dialog is shown after the base class has handled the start.
            coupon.showDialog();
        }

        /** A video played to its end (for the reward time) earns the reward before the end shows. */
        @Override
        public void onVideoPlayEnd() {
            // The reward time is capped by the video's length. Example: a 30000 ms reward on a
            // 15000 ms video needs 15000 ms played. A 10000 ms reward on a 60000 ms video needs
            // 10000 ms played.
            long rewardMs = AdInfoUtils.getRewardTimeMs(AdInfoUtils.getAdInfo(context.mAdTemplate));
            // An unknown or zero duration earns nothing at the end.
            if (context.mDurationMs > 0 && context.mPlayedMs >= Math.min(rewardMs, context.mDurationMs)) {
                onRewardVerify();
            }
        }

        /** The reward is granted once per ad. */
        @Override
        public void onRewardVerify() {
            // The flag lives on the ad template, so it holds for this ad across the video's end
            // and the reward component's notice.
            if (context.mAdTemplate.mRewardVerifyCalled) {
                return;
            }
            // The flag is set before the host is called, so a call made from inside the listener
            // returns early; it is set even when no listener exists.
            context.mAdTemplate.mRewardVerifyCalled = true;
            if (listener != null) {
                listener.onRewardVerify();
            }
        }

        @Override
        public void onAdClicked() {
            // Clicks reach the host only when it passed a listener.
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }
}
