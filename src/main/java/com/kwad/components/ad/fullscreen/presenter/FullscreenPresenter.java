/*
 * Builds the presenter tree for a fullscreen ad page by picking one render flow at construction: a
 * live template card, an image template card, a generic fullscreen template card, or the native
 * default set of video, end page, action bar, close and compliance presenters. The three template
 * flows register one shared render listener; when it reports one of three action types, it
 * attaches the action bar and adds the native default presenters. The class also joins the display
 * queue, where show and dismiss toggle page visibility, records play end, and passes back presses
 * through up to three handlers in turn.
 */
package com.kwad.components.ad.fullscreen.presenter;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.fullscreen.FullscreenPage;
import com.kwad.components.ad.fullscreen.presenter.exchange.FullscreenExchangePresenter;
import com.kwad.components.ad.fullscreen.presenter.tkcard.FullScreenImageTkCardPresenter;
import com.kwad.components.ad.fullscreen.presenter.tkcard.FullScreenLiveTkCardPresenter;
import com.kwad.components.ad.fullscreen.tkcard.FullScreenTkCardPresenter;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.monitor.RenderMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.CompliancePresenter;
import com.kwad.components.ad.reward.presenter.ComplianceTitleBarPresenter;
import com.kwad.components.ad.reward.presenter.PresenterHost;
import com.kwad.components.ad.reward.presenter.RewardActionBarPresenter;
import com.kwad.components.ad.reward.presenter.RewardClosePresenter;
import com.kwad.components.ad.reward.presenter.RewardEndPresenter;
import com.kwad.components.ad.reward.presenter.RewardVideoPresenter;
import com.kwad.components.ad.reward.presenter.UniverseLivePresenter;
import com.kwad.components.ad.reward.presenter.UniverseReserveBasePresenter;
import com.kwad.components.ad.reward.presenter.backpress.BackPressPresenter;
import com.kwad.components.ad.reward.presenter.dynamic.DynamicPresenter;
import com.kwad.components.ad.reward.presenter.live.UniverseLiveBigPicEndPagePresenter;
import com.kwad.components.ad.reward.presenter.live.UniverseLiveCouponPopPresenter;
import com.kwad.components.ad.reward.presenter.live.UniverseLiveEndPagePresenter;
import com.kwad.components.ad.reward.presenter.platdetail.DownloadDialogPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.WhyPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.EndActionBarPresenter;
import com.kwad.components.ad.reward.presenter.tachikoma.ReflowDialogPresenter;
import com.kwad.components.ad.reward.presenter.tachikoma.TkRewardCardPresenter;
import com.kwad.components.ad.reward.presenter.tachikoma.TkRewardPresenter;
import com.kwad.components.ad.reward.presenter.topbar.RewardTopBarPresenter;
import com.kwad.components.core.display.queue.DisplayItem;
import com.kwad.components.core.display.queue.DisplayQueueManager;
import com.kwad.components.core.page.PageContext;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.listener.TkRenderListener;
import com.kwad.components.core.webview.tachikoma.manager.TkRenderListenerManager;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ScreenUtils2;
import com.u.boh.StringDecoder;

public final class FullscreenPresenter extends BasePresenter implements PlayEndPageListener, DisplayItem {
    /**
     * Set only by addDefaultPresenters, so it stays null in the template flows and onBackPressed
     * skips it there.
     */
    @Nullable
    private PresenterHost mainPresenter;
    private ViewGroup rootView;
    /**
     * Non-null only when back-press interception is enabled for the ad and the screen was portrait
     * at construction.
     */
    @Nullable
    private BackPressPresenter backPressPresenter;
    /**
     * Set only in the live flow; it is the last handler onBackPressed consults.
     */
    private TkRewardCardPresenter tkPresenter;
    /**
     * Set only in the image flow; onBackPressed never consults it.
     */
    private TkRewardPresenter imagePresenter;
    private PageContext pageContext;
    private FullscreenPage fullscreenPage;
    /**
     * Guards addOncePresenter so the action bar presenter is added once, whether the constructor,
     * the default flow or the render callback asks first.
     */
    private boolean actionAdded = false;
    /**
     * Cached by onCreate; getPlayLayout looks it up again if the render callback needs it before
     * onCreate has run.
     */
    private FrameLayout playLayout;
    /**
     * Created lazily by getTkCallback, so the removeListener calls in addDefaultPresenters and
     * onUnbind pass the same instance that the template flows added.
     */
    private TkRenderListener tkCallback;

    /**
     * presenterContext must be assigned before chooseRenderFlow, which stores the render result on
     * it and hands it to presenters.
     */
    public FullscreenPresenter(PageContext params, ViewGroup root, FullscreenPage page, RewardPresenterContext presenter) {
        pageContext = params;
        fullscreenPage = page;
        rootView = root;
        presenterContext = presenter;
        chooseRenderFlow();
    }

    /**
     * The order of checks sets precedence: live eligibility beats image material, which beats the
     * generic template; e.g. an ad that is both live-eligible and image material takes the live
     * flow. A null fullscreenPage adds no presenters at all, not even the action bar.
     */
    private void chooseRenderFlow() {
        if (fullscreenPage != null) {
            addPrePresenters();
            AdInfo adInfo = fullscreenPage.getAdInfo();
            boolean outerLiveEligible = AdInfoUtils.isOuterLiveNativeEligible(adInfo);
            boolean imageTkMaterial = AdExtHelper.isImageTkMaterial(adInfo);
            if (outerLiveEligible) {
                presenterContext.setRenderResult(RewardRenderResult.LIVE_TK);
                TkRenderListenerManager.getInstance().addListener(getTkCallback());
                addLivePresenter();
            } else if (imageTkMaterial) {
                TkRenderListenerManager.getInstance().addListener(getTkCallback());
                presenterContext.setRenderResult(RewardRenderResult.TK_IMAGE);
                addImagePresenter();
            } else if (canRenderTk(presenterContext)) {
                presenterContext.setRenderResult(RewardRenderResult.FULLSCREEN_TK);
                addFullscreenTkPresenter();
                TkRenderListenerManager.getInstance().addListener(getTkCallback());
            } else {
                // The default flow never registers the render listener.
                presenterContext.setRenderResult(RewardRenderResult.DEFAULT);
                addDefaultPresenters();
            }

        }
    }

    /**
     * Reached from chooseRenderFlow or from the render callback; unregistering the listener first
     * detaches the template callback once the native presenters take over, and both paths join the
     * display queue here.
     */
    private void addDefaultPresenters() {
        TkRenderListenerManager.getInstance().removeListener(tkCallback);
        DisplayQueueManager.getInstance().add(this);
        AdTemplate adTemplate = fullscreenPage.getAdTemplate();
        AdInfo adInfo = fullscreenPage.getAdInfo();
        // Landscape only when the page supports it and the device isn't portrait now; in landscape
        // the end action bar is left out.
        boolean isLandscape = fullscreenPage.isLandscapeSupported() && !ScreenUtils2.isOrientationPortrait();
        // With deferActionBar set, addPrePresenters skipped the action bar, so it is added here
        // ahead of the video presenter unless the callback already added it.
        if (fullscreenPage.deferActionBar) {
            addOncePresenter(this);
        }

        RewardVideoPresenter rewardVideoPresenter = new RewardVideoPresenter();
        addPresenter(rewardVideoPresenter, true);
        if (AdInfoUtils.isComplianceTitleBarEnabled(adInfo)) {
            ComplianceTitleBarPresenter DetailTitlePresenter = new ComplianceTitleBarPresenter();
            addPresenter(DetailTitlePresenter, true);
        }

        RewardEndPresenter rewardEndPresenter = new RewardEndPresenter();
        addPresenter(rewardEndPresenter, true);
        DownloadDialogPresenter downloadDialogPresenter = new DownloadDialogPresenter();
        addPresenter(downloadDialogPresenter, true);
        if (AdExtHelper.isReflowDialogEnabled(adInfo)) {
            ReflowDialogPresenter reflowDialogPresenter = new ReflowDialogPresenter();
            addPresenter(reflowDialogPresenter, true);
        }

        if (!isLandscape) {
            EndActionBarPresenter endActionBarPresenter = new EndActionBarPresenter();
            addPresenter(endActionBarPresenter, true);
        }

        DynamicPresenter dynamicPresenter = new DynamicPresenter();
        addPresenter(dynamicPresenter, true);
        if (AdExtHelper.isFullscreenExchangeEnabled(adTemplate)) {
            FullscreenExchangePresenter fullscreenExchangePresenter = new FullscreenExchangePresenter();
            addPresenter(fullscreenExchangePresenter, true);
        }

        if (AdInfoUtils.isImageMaterialFeature(adInfo)) {
            WhyPresenter whyPresenter = new WhyPresenter();
            addPresenter(whyPresenter, true);
        }

        RewardClosePresenter rewardClosePresenter = new RewardClosePresenter();
        addPresenter(rewardClosePresenter, true);
        if (AdInfoUtils.isUniverseLiveAd(adInfo)) {
            UniverseLiveEndPagePresenter universeLiveEndPagePresenter = new UniverseLiveEndPagePresenter();
            addPresenter(universeLiveEndPagePresenter, true);
            UniverseLiveCouponPopPresenter universeLiveCouponPopPresenter = new UniverseLiveCouponPopPresenter();
            addPresenter(universeLiveCouponPopPresenter, true);
            UniverseLivePresenter universeLivePresenter = new UniverseLivePresenter();
            addPresenter(universeLivePresenter, true);
            UniverseLiveBigPicEndPagePresenter universeLiveBigPicEndPagePresenter = new UniverseLiveBigPicEndPagePresenter();
            addPresenter(universeLiveBigPicEndPagePresenter, true);
        }

        // Kept in a field so onBackPressed asks it before any other handler.
        mainPresenter = new PresenterHost(adTemplate, false, false);
        addPresenter(mainPresenter, true);
        ReplayPresenter replayPresenter = new ReplayPresenter();
        addPresenter(replayPresenter, true);
        FullscreenVideoPresenter DetailVideoPresenter = new FullscreenVideoPresenter();
        addPresenter(DetailVideoPresenter, true);
        RewardTopBarPresenter rewardTopBarPresenter = new RewardTopBarPresenter(adTemplate, false);
        addPresenter(rewardTopBarPresenter, true);
        CompliancePresenter compliancePresenter = new CompliancePresenter(adInfo, rootView);
        addPresenter(compliancePresenter, true);
        UniverseReserveBasePresenter universeReserveBasePresenter = new UniverseReserveBasePresenter();
        addPresenter(universeReserveBasePresenter, true);
    }

    /**
     * Stored in tkPresenter so back presses can reach the live card; unlike most presenters here
     * it is added without the extra flag.
     */
    private void addLivePresenter() {
        tkPresenter = new FullScreenLiveTkCardPresenter();
        addPresenter(tkPresenter);
    }

    private void addImagePresenter() {
        imagePresenter = new FullScreenImageTkCardPresenter();
        addPresenter(imagePresenter);
    }

    /**
     * Not kept in a field, so this card never receives back presses from onBackPressed.
     */
    private void addFullscreenTkPresenter() {
        addPresenter(new FullScreenTkCardPresenter(), true);
    }

    /**
     * Runs before any flow is chosen: adds the action bar now unless the page defers it, and
     * checks orientation only once, here, for the back-press presenter.
     */
    private void addPrePresenters() {
        AdInfo adInfo = fullscreenPage.getAdInfo();
        if (!fullscreenPage.deferActionBar) {
            addOncePresenter(this);
        }

        if (AdExtHelper.isBackPressInterceptEnabled(adInfo) && ScreenUtils2.isOrientationPortrait()) {
            backPressPresenter = new BackPressPresenter();
            addPresenter(backPressPresenter, true);
        }
    }

    /**
     * Fixed at 0, so comparePriority yields the negated priority of the other listener; e.g. one
     * with priority 2 gives -2.
     */
    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final void onPlayEnd() {
        presenterContext.setEndCardShown(true);
    }

    /**
     * DisplayItem callback: hides the page before dismissing it.
     */
    @Override
    public final void dismiss() {
        presenterContext.setPageVisible(false);
        presenterContext.dismissPage();
    }

    /**
     * Returns true at the first handler that consumes the press: mainPresenter (default flow
     * only), then backPressPresenter, then the live card; false when none exists or none handles
     * it.
     */
    public final boolean onBackPressed() {
        if (mainPresenter != null && mainPresenter.onBackPressed()) {
            return true;
        } else {
            return backPressPresenter != null && backPressPresenter.onBackPressed() == BackPressHandleResult.HANDLED ? true : tkPresenter != null && tkPresenter.onBackPressed() == BackPressHandleResult.HANDLED;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        playLayout = rootView.findViewById(R.id.ksad_reward_play_layout);
    }

    @Override
    public final int compareTo(Object o) {
        // Precondition: o must be a PlayEndPageListener, otherwise the cast throws
        // ClassCastException.
        return comparePriority((PlayEndPageListener) o);
    }

    private int comparePriority(PlayEndPageListener o) {
        return getPriority() - o.getPriority();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenterContext.unregisterListener(this);
    }

    @Override
    public final void show() {
        presenterContext.prepareShow();
        presenterContext.setPageVisible(true);
    }

    /**
     * Leaves the display queue and drops the render listener in every flow, including ones that
     * never added them.
     */
    @Override
    public final void onUnbind() {
        super.onUnbind();
        presenterContext.unregisterPresenter(this);
        DisplayQueueManager.getInstance().remove(this);
        TkRenderListenerManager.getInstance().removeListener(tkCallback);
    }

    /**
     * One lazily built listener, so every add and remove call uses the same object.
     */
    private TkRenderListener getTkCallback() {
        if (tkCallback == null) {
            tkCallback = new TkRenderListener() {
                @Override
                public final void onTkEvent(String funcName, long dataFlowId, long reason, long msg) {
                    // Any render event marks the template as rendered on the shared presenter
                    // context.
                    getRewardPresenter(FullscreenPresenter.this).tkRendered = true;
                }

                @Override
                public final void onTkAction(String type) {
                    // Two action types attach the action bar, bind the template page to the host
                    // context and play layout, then add the native default presenters; a third
                    // attaches the action bar, resets the render result to DEFAULT and adds the
                    // defaults without binding. Other types are ignored.
                    if (StringDecoder.decryptString(new byte[]{}, 124).equals(type) || StringDecryptKt.decryptString(new byte[]{}, 143).equals(type)) {
                        FullscreenPresenter.attachPresenter(FullscreenPresenter.this, FullscreenPresenter.this);
                        RewardPresenterContext.bindTkPage(FullscreenPresenter.getHostContext(FullscreenPresenter.this), FullscreenPresenter.getRewardPresenterFor(FullscreenPresenter.this), FullscreenPresenter.getPlayLayoutOf(FullscreenPresenter.this));
                        FullscreenPresenter.rebuildDefaultPresenters(FullscreenPresenter.this);
                    } else if (StringDecoder.decryptString(new byte[]{}, 125).equals(type)) {
                        FullscreenPresenter.attachPresenter(FullscreenPresenter.this, FullscreenPresenter.this);
                        FullscreenPresenter.getRewardPresenterOf(FullscreenPresenter.this).setRenderResult(RewardRenderResult.DEFAULT);
                        FullscreenPresenter.rebuildDefaultPresenters(FullscreenPresenter.this);
                    }

                }
            };
        }

        return tkCallback;
    }

    /**
     * Falls back to a fresh view lookup when onCreate hasn't cached the layout yet.
     */
    private FrameLayout getPlayLayout() {
        if (playLayout == null) {
            playLayout = rootView.findViewById(R.id.ksad_reward_play_layout);
        }

        return playLayout;
    }

    /**
     * The generic template flow needs device support, an ad that isn't image material, and a
     * matrix template with renderType 1, checked in that order. Failing the first or third reports
     * a render-fail reason, while failing the second returns false silently; e.g. renderType 2
     * reports TK_FILE_LOAD_ERROR and the default flow is used.
     */
    private static boolean canRenderTk(RewardPresenterContext rewardPresenter) {
        if (!ConfigHelper.isDeviceSupported()) {
            RenderMonitor.reportRenderFail(rewardPresenter.mAdTemplate, TKRenderFailReason.SWITCH_CLOSE);
            return false;
        } else if (AdInfoUtils.isImageMaterialFeature(AdInfoHelper.getAdInfo(rewardPresenter.mAdTemplate))) {
            return false;
        } else {
            AdMatrixInfo.BaseMatrixTemplate matrixTemplate = AdExtHelper.getBaseMatrixTemplate(rewardPresenter.mAdTemplate);
            if (matrixTemplate != null && matrixTemplate.renderType == 1) {
                return true;
            } else {
                RenderMonitor.reportRenderFail(rewardPresenter.mAdTemplate, TKRenderFailReason.TK_FILE_LOAD_ERROR);
                return false;
            }
        }
    }

    // Adds the action bar presenter at most once.
    private void addOncePresenter(FullscreenPresenter oncePresenter) {
        // The flag lives on this instance while the presenter is added to oncePresenter; every
        // caller passes this, so both are the same object.
        if (!actionAdded) {
            RewardActionBarPresenter rewardActionBarPresenter = new RewardActionBarPresenter(presenterContext);
            oncePresenter.addPresenter(rewardActionBarPresenter, true);
            actionAdded = true;
        }
    }

    public static void attachPresenter(FullscreenPresenter oncePresenter, FullscreenPresenter presenter) {
        oncePresenter.addOncePresenter(presenter);
    }

    /**
     * These static accessors let the anonymous listener reach instance members; this one,
     * getRewardPresenterOf and getRewardPresenterFor all return the same presenterContext.
     */
    public static RewardPresenterContext getRewardPresenter(FullscreenPresenter reward) {
        return reward.presenterContext;
    }

    public static void rebuildDefaultPresenters(FullscreenPresenter rewards) {
        rewards.addDefaultPresenters();
    }

    public static RewardPresenterContext getRewardPresenterOf(FullscreenPresenter rewardFor) {
        return rewardFor.presenterContext;
    }

    public static Context getHostContext(FullscreenPresenter root) {
        return root.getContext();
    }

    public static FrameLayout getPlayLayoutOf(FullscreenPresenter presenter) {
        return presenter.getPlayLayout();
    }

    public static RewardPresenterContext getRewardPresenterFor(FullscreenPresenter presenter) {
        return presenter.presenterContext;
    }
}
