/*
 * Shows a tail frame when the reward video's play-end page appears, and puts the video view back
 * when the presenter is unbound. onCreate looks up the tail frame and video views, and it must run
 * before onBind, because onBind calls into mTailFrameView. onBind registers three hooks: a tips
 * callback that records whether reward verification succeeded, a reward-verify listener, and a
 * play-end page listener; onUnbind removes all three. The two listeners share mTailFrameShown, so
 * the tail frame is bound once, and the play-end listener sets mPlayEnded, which later decides
 * whether unbinding hides anything.
 */
package com.kwad.components.ad.reward.presenter.playend;

import app.util.codec.StringDecryptKt;

import android.animation.LayoutTransition;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.kwad.components.ad.cache.CachedAdPage;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.RewardVerifyNotifier;
import com.kwad.components.ad.reward.apkinfo.JinniuEndCard;
import com.kwad.components.ad.reward.listener.PlayEndPageAdapter;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.listener.RewardVerifyCallback;
import com.kwad.components.ad.reward.monitor.VideoMonitor;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.report.RewardClickReporter;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameClickListener;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameView;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.webview.jshandler.TipsStatusHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.MvpPresenter;
import com.u.boh.StringDecoder;

/**
 * Implements the tips callback so a playable controller can push reward-verify results into
 * mRewardSuccess.
 */
public final class PlayEndPresenter extends BasePresenter implements TipsStatusHandler.Callback {
    // -2147483648 (Integer.MIN_VALUE) marks a value that was never saved
    private int mSavedTextureGravity;
    private int mSavedVideoWidth;
    private Drawable mSavedBackground;
    private AdInfo mAdInfo;
    @Nullable
    private CachedAdPage mCachedAdPage;
    /**
     * Both listeners read and write this through showTailFrameIfNeeded, and it is declared
     * volatile so a write made on one thread is seen on another.
     */
    private volatile boolean mTailFrameShown;
    private boolean mRewardSuccess;
    private DetailVideoView mDetailVideoView;
    private TailFrameView mTailFrameView;
    private JinniuEndCard mEndCardPresenter;
    /**
     * Only the play-end listener sets this. While it is false, hideTailFrame returns at once, so
     * unbinding before play end leaves the tail frame and end card untouched.
     */
    private boolean mPlayEnded;
    private final RewardVerifyCallback mRewardVerifyListener;
    private PlayEndPageListener mPlayEndPageListener;

    public PlayEndPresenter() {
        this.mRewardSuccess = false;
        this.mSavedVideoWidth = -2147483648;
        this.mSavedTextureGravity = -2147483648;
        // Verification can arrive before the play-end page does. In that case the frame is already
        // bound, and presentTailFrame later only attaches the click listener and makes the frame
        // visible.
        this.mRewardVerifyListener = new RewardVerifyCallback() {
            @Override
            public final void onRewardVerify() {
                showTailFrameIfNeeded();
                if (mTailFrameView != null && RewardPresenterContext.needRefreshTailFrame(mAdTemplate)) {
                    mTailFrameView.refreshTailFrame();
                }
            }
        };
        this.mPlayEndPageListener = new PlayEndPageAdapter() {
            @Override
            public final void onPlayEndPageShow() {
                // Continues when an end card is needed, when no successful result has been
                // reported (mRewardSuccess starts false), or when the reward was already granted.
                // For example, a successful result with no end card needed and no grant stops
                // here.
                if (AdInfoHelper.isEndCardNeeded(mAdTemplate) || !mRewardSuccess || mCallerContext.isRewardGranted()) {
                    // Skips the tail frame when another handler already dealt with play end or the
                    // end card is showing.
                    if (!mCallerContext.mPlayEndHandled && !mCallerContext.mIsEndCardShown) {
                        mPlayEnded = true;
                        // A cached page that is still showing wins: mPlayEnded goes back to false
                        // and mSkipTailFrame becomes true, so no tail frame appears.
                        if (mCachedAdPage != null && mCachedAdPage.isShowing()) {
                            mPlayEnded = false;
                        }
                        mCallerContext.mSkipTailFrame = !mPlayEnded;
                        if (mPlayEnded) {
                            // Reports the milliseconds since the cached page was loaded, just
                            // before the tail frame is shown.
                            if (mCallerContext.mCachedAdPage != null) {
                                VideoMonitor.reportLoadDuration(((MvpPresenter) mCallerContext).mAdTemplate,
                                        mCallerContext.mPageSource, StringDecryptKt.decryptString(new byte[]{}
                                        , 58), AdExtHelper.getPageType(mAdTemplate),
                                        System.currentTimeMillis() - mCallerContext.mCachedAdPage.getLoadTime(), 1);
                            }
                            presentTailFrame();
                        }
                    }
                }
            }

            @Override
            public final int getPriority() {
                return -1;
            }
        };
    }

    /**
     * Changes the width in the view's existing layout params and sets them again so the layout
     * updates. A view without params is left alone.
     */
    private void setVideoViewWidth(int width) {
        ViewGroup.LayoutParams layoutParams = mDetailVideoView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            mDetailVideoView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Binds first, then attaches the click handler, then shows the frame, so the view is never
     * made visible unbound.
     */
    private void presentTailFrame() {
        showTailFrameIfNeeded();
        mTailFrameView.setClickListener(new TailFrameClickListener() {
            @Override
            public final void onClick(boolean clickedButton) {
                reportTailFrameClick(clickedButton);
            }
        });
        mTailFrameView.setVisibility(View.VISIBLE);
    }

    private void showTailFrameIfNeeded() {
        if (mTailFrameShown) {
            return;
        }
        showTailFrame();
    }

    /**
     * Passes whether mScreenOrientation is 0 and whether the material is vertical. The flag is set
     * only after bindView returns.
     */
    private void showTailFrame() {
        Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 142),
                StringDecryptKt.decryptString(new byte[]{}, 92));
        mTailFrameView.bindView(getContext(), this.mCallerContext.mScreenOrientation == 0,
                isVerticalVideo());
        mTailFrameShown = true;
    }

    /**
     * Binds the frame if it was never bound, so destroy runs on a bound view. It then destroys and
     * hides the frame and hides the end card.
     */
    private void hideTailFrame() {
        if (!mPlayEnded) {
            return;
        }
        showTailFrameIfNeeded();
        mTailFrameView.destroy();
        mTailFrameView.setVisibility(View.GONE);
        mEndCardPresenter.hide();
    }

    /**
     * Compares the first material's height with its width: a 1080-wide, 1920-high video gives
     * true, and a square video gives false.
     */
    private boolean isVerticalVideo() {
        AdInfo.AdMaterialInfo.MaterialFeature feature = AdInfoUtils.getFirstMaterialFeature(mAdInfo);
        return feature.videoHeight > feature.videoWidth;
    }

    @Override
    public final void onBind() {
        super.onBind();
        // The controller can be absent. Then no results arrive and mRewardSuccess stays false.
        PlayableController playableController = this.mCallerContext.playableController;
        if (playableController != null) {
            playableController.addTipsCallback(this);
        }
        mAdInfo = AdInfoHelper.getAdInfo(mAdTemplate);
        RewardPresenterContext callerContext = this.mCallerContext;
        mCachedAdPage = callerContext.mCachedAdPage;
        callerContext.addPlayEndPageListener(mPlayEndPageListener);
        RewardVerifyNotifier.getInstance().addListener(mRewardVerifyListener);
        mTailFrameView.setCallerContext(this.mCallerContext);

        // Builds the end card from the view stub while the layout still holds it, and otherwise
        // from the root group.
        ViewStub stub = findViewById(R.id.ksad_playend_native_jinniu);
        if (stub != null) {
            mEndCardPresenter = new JinniuEndCard(this.mCallerContext, stub);
        } else {
            ViewGroup group = findViewById(R.id.ksad_reward_jinniu_end_card_root);
            mEndCardPresenter = new JinniuEndCard(this.mCallerContext, group);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mTailFrameView = findViewById(R.id.ksad_video_tail_frame);
        mDetailVideoView = findViewById(R.id.ksad_video_player);
        // Turns on animation of size changes, so later width changes on the video view animate
        // when a layout transition is set.
        if (mDetailVideoView.getLayoutTransition() != null) {
            mDetailVideoView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        PlayableController playableController = mCallerContext.playableController;
        if (playableController != null) {
            playableController.removeTipsCallback(this);
        }
        RewardVerifyNotifier.getInstance().removeListener(mRewardVerifyListener);
        // Runs after the verify listener is removed but before the play-end listener is.
        hideTailFrame();
        mCallerContext.removePlayEndPageListener(mPlayEndPageListener);
        DetailVideoView detailVideoView = mDetailVideoView;
        if (detailVideoView != null) {
            // Each saved value is restored only if it is set: the widths and gravity must differ
            // from the sentinel, and the background must be non-null. Otherwise the view keeps its
            // current setting.
            if (mSavedTextureGravity != -2147483648) {
                detailVideoView.updateTextureViewGravity(mSavedTextureGravity);
            }
            Logger2.d(StringDecoder.decode(new byte[]{}, 218),
                    new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 233)).
                            append(mSavedVideoWidth).toString());
            if (mSavedVideoWidth != -2147483648) {
                setVideoViewWidth(mSavedVideoWidth);
            }
            Drawable drawable = mSavedBackground;
            if (drawable != null) {
                mDetailVideoView.setBackground(drawable);
            }
        }
    }

    @Override
    public final void onRewardVerifyResult(TipsStatusHandler.Result result) {
        // Only the latest result is kept, and the play-end listener reads it when it decides
        // whether to show the tail frame.
        this.mRewardSuccess = result.isSuccess();
    }

    private void reportTailFrameClick(boolean clickedButton) {
        // A button click is reported with kind 2, and any other click on the frame with kind 153.
        int clickType = clickedButton ? 2 : 153;
        AdLogParamsBuilder builder = new AdLogParamsBuilder().setSizeSpec(mCallerContext.mRootContainer.getTouchCoords())
                .setKind(clickType);
        RewardClickReporter.reportClick(mAdTemplate, StringDecryptKt.decryptString(new byte[]{}
                , 55), null, builder, mCallerContext.mReportExtData);
        // After the click is logged, the player bridge is told about it.
        mCallerContext.mPlayerBridge.onAdClicked();
    }
}
