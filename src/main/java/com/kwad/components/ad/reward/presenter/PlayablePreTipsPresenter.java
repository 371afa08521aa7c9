/*
 * Shows a small tip that invites the user to open the playable ad, and keeps it just above the
 * action bar. onBind inflates the tip from a ViewStub, or finds it if it was already inflated. It
 * then sets the bottom margin from the fixed JS action bar height, or waits for the real action
 * bar through onActionBarShown. show() makes the tip visible and reports the show once per
 * presenter, and with its flag set starts an animation two seconds later. A click hides the tip,
 * asks RewardManager for the playable with the pendant-click source and logs a click. The tip
 * hides when the play-end page appears, and onUnbind removes both listeners.
 */
package com.kwad.components.ad.reward.presenter;

import com.u.boh.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.config.RewardConfig2;
import com.kwad.components.ad.reward.listener.PlayEndPageAdapter;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarCallback;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.widget.ValueAnimatorCompat;

import java.lang.ref.WeakReference;

public final class PlayablePreTipsPresenter extends BasePresenter
        implements View.OnClickListener, ActionBarCallback {

    /**
     * Static, so every instance uses it; all three animations in createShowAnimator run for 300
     * ms.
     */
    private static long animDuration = 300L;
    private float tipsOffset;
    private ViewGroup tipsRoot;
    private ImageView tipsIcon;
    private TextView tipsText;
    /**
     * Weak, so the tip does not hold the action bar view alive; updateBottomMargin reads its
     * measured height when the layout height is not positive.
     */
    private WeakReference<View> actionBarView;
    private boolean autoShowTips;

    private PresenterHost rewardPresenter;
    /**
     * Guarded inside the synchronized reportShow, so the show log is sent at most once per
     * presenter.
     */
    private boolean showReported = false;

    public PlayablePreTipsPresenter(PresenterHost rewardPresenter) {
        this.rewardPresenter = rewardPresenter;
    }

    /**
     * Static accessor used by the delayed runnable in show() to build and start the animation.
     */
    public static Animator getShowAnimator(PlayablePreTipsPresenter playablePreTipsPresenter) {
        return playablePreTipsPresenter.createShowAnimator();
    }

    private synchronized void reportShow() {
        if (showReported) {
            return;
        }
        // Show log with subtype 192 and the current video play duration as its timestamp; onClick
        // logs the click with the same values.
        AdLogRecord.reportShow(
                rewardContext.mAdTemplate,
                null,
                new AdLogParamsBuilder().setSubType(192)
                        .setTimestamp(rewardContext.playModule.getPlayDuration()));
        showReported = true;
    }

    /**
     * Builds one set that animates a property of the tip root toward the offset dimension and a
     * property of the text from 0 to 1. When the icon background is a ColorDrawable, it also
     * shifts the icon color from the tip color to the main reward color, all played together for
     * animDuration.
     */
    private Animator createShowAnimator() {
        final ColorDrawable colorBackground;
        AnimatorSet animatorSet = new AnimatorSet();
        float offset =
                getContext()
                        .getResources()
                        .getDimension(R.dimen.ksad_reward_playable_pre_tips_transx);
        ObjectAnimator translateAnim =
                ObjectAnimator.ofFloat(
                        tipsRoot,
                        StringDecoder.oOoOOOO0(new byte[] {}, 173),
                        new float[] {offset});
        // Stays null when the icon background is not a ColorDrawable.
        ValueAnimator colorAnim = null;
        Drawable background = tipsIcon.getBackground();
        if (background instanceof ColorDrawable) {
            colorBackground = (ColorDrawable) background;
            int beforeColor =
                    getContext()
                            .getResources()
                            .getColor(R.color.ksad_playable_pre_tips_icon_bg);
            int afterColor =
                    getContext().getResources().getColor(R.color.ksad_reward_main_color);
            colorAnim = ValueAnimatorCompat.ofArgb(beforeColor, afterColor);
            colorAnim.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public final void onAnimationUpdate(ValueAnimator animation) {
                            // ofArgb yields packed ARGB ints, written straight into the icon's
                            // drawable on every frame.
                            int val = (Integer) animation.getAnimatedValue();
                            colorBackground.setColor(val);
                        }
                    });
        }
        ObjectAnimator alpha =
                ObjectAnimator.ofFloat(
                        tipsText,
                        StringDecoder.oOoOOOO0(new byte[] {}, 233),
                        new float[] {0.0f, 1.0f});
        animatorSet.playTogether(translateAnim, colorAnim, alpha);
        animatorSet.setDuration(animDuration);
        return animatorSet;
    }

    private void initView() {
        if (null == tipsRoot) {
            return;
        }
        tipsIcon = tipsRoot.findViewById(R.id.ksad_playabel_pre_tips_icon);
        // Giving the icon a plain background color here means createShowAnimator later finds a
        // ColorDrawable and adds the color animation.
        tipsIcon.setBackgroundColor(
                getContext().getResources().getColor(R.color.ksad_playable_pre_tips_icon_bg));
        tipsText = tipsRoot.findViewById(R.id.ksad_playabel_pre_tips_text);
        tipsRoot.setOnClickListener(this);
    }

    /**
     * Returns early when the tip is missing or already visible, so repeated calls neither report
     * nor schedule another animation.
     */
    public final void show(boolean autoHide) {
        if (null == tipsRoot) {
            return;
        }
        if (tipsRoot.getVisibility() == View.VISIBLE) {
            return;
        }
        reportShow();
        // Re-applies the margin from the action bar's current layout params if that view is still
        // alive.
        if (actionBarView != null && actionBarView.get() != null) {
            updateBottomMargin(actionBarView.get().getLayoutParams());
        }
        tipsRoot.setVisibility(View.VISIBLE);
        if (autoHide) {
            // Posted on the tip view itself, so the animation starts two seconds after the tip
            // appears.
            tipsRoot.postDelayed(
                    new Runnable() {
                        @Override
                        public final void run() {
                            PlayablePreTipsPresenter.getShowAnimator(
                                            PlayablePreTipsPresenter.this)
                                    .start();
                        }
                    },
                    2000L);
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Inflate only on the first bind; a later bind reuses the view. If the stub is not found,
        // the already inflated root is looked up by id instead.
        if (tipsRoot == null) {
            ViewStub viewStub = findViewById(R.id.ksad_playable_pre_tips_stub);
            if (viewStub != null) {
                tipsRoot = (ViewGroup) viewStub.inflate();
            } else {
                tipsRoot = findViewById(R.id.ksad_playable_pre_tips_root);
            }
            initView();
        }
        // A JS action bar has a fixed height, so synthetic params with MATCH_PARENT width (-1) and
        // that height set the margin at once. Otherwise the margin waits for onActionBarShown from
        // the action bar control.
        if (rewardContext.hasJsActionBar()) {
            int preActionBarHeight =
                    tipsRoot.getResources()
                            .getDimensionPixelSize(R.dimen.ksad_reward_js_actionbar_height);
            updateBottomMargin(new ViewGroup.LayoutParams(-1, preActionBarHeight));
        } else {
            rewardContext.actionBarControl.addActionBarCallback(this);
        }
        rewardContext.addPlayEndPageListener(mPlayEndPageListener);
    }

    public final void hide() {
        if (null == tipsRoot) {
            return;
        }
        tipsRoot.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View v) {
        if (tipsRoot != null) {
            tipsRoot.setVisibility(View.GONE);
        }
        // A click counts as a manual request, so RewardManager is asked with the non-automatic
        // pendant source after the tip is hidden.
        RewardManager.getInstance().requestPlayable(PlayableSource.PENDANT_CLICK_NOT_AUTO);
        AdLogRecord.reportClick(
                rewardContext.mAdTemplate,
                null,
                new AdLogParamsBuilder().setSubType(192)
                        .setTimestamp(rewardContext.playModule.getPlayDuration()));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        tipsOffset = RewardConfig2.getPreTipsOffset();
        autoShowTips = !RewardConfig2.isPreTipsDisabled() && RewardConfig2.isAutoShowPreTips();
    }

    /**
     * Hides the tip whenever the play-end page appears; added in onBind and removed in onUnbind.
     */
    private PlayEndPageListener mPlayEndPageListener =
            new PlayEndPageAdapter() {
                @Override
                public final void onPlayEndPageShow() {
                    PlayablePreTipsPresenter.this.hide();
                }
            };

    @Override
    public final void onUnbind() {
        super.onUnbind();
        rewardContext.removePlayEndPageListener(mPlayEndPageListener);
        rewardContext.actionBarControl.removeActionBarCallback(this);
    }

    @Override
    public final void onActionBarShown(
            RewardActionBarControl.ShowActionBarResult result, View view) {
        // Kept so later show() calls can re-read this view's layout params and height.
        this.actionBarView = new WeakReference<>(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        Logger2.d(
                StringDecoder.oOoOOOO0(new byte[] {}, 230),
                new StringBuilder(StringDecoder.oOoOOOO0(new byte[]{}, 2))
                        .append(result)
                        .append(StringDecoder.oOoOOOO0(new byte[]{}, 119))
                        .append(layoutParams.height)
                        .append(StringDecoder.oOoOOOO0(new byte[]{}, 135))
                        .append(layoutParams.width)
                        .toString());

        updateBottomMargin(layoutParams);
    }

    /**
     * Puts the tip's bottom margin above the given action bar params. It does nothing if the tip's
     * own params have no margins.
     */
    private void updateBottomMargin(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams == null) {
            return;
        }
        ViewGroup.LayoutParams preTipsLayoutParams = tipsRoot.getLayoutParams();
        if (preTipsLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLP =
                    (ViewGroup.MarginLayoutParams) preTipsLayoutParams;
            // A MATCH_PARENT height uses the fixed margin meant for the page without an action
            // bar.
            if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                marginLP.bottomMargin =
                        tipsRoot
                                .getResources()
                                .getDimensionPixelSize(
                                        R.dimen
                                                .ksad_reward_playable_pre_tips_margin_bottom_without_actionbar);
            } else {
                int preTipsOffset =
                        tipsRoot
                                .getResources()
                                .getDimensionPixelSize(
                                        R.dimen.ksad_reward_playable_pre_tips_margin_bottom);
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    // 高度非正时取当前view的高度
                    ViewGroup.MarginLayoutParams vgLayoutParams =
                            (ViewGroup.MarginLayoutParams) layoutParams;
                    View view = null;
                    if (actionBarView != null) {
                        view = actionBarView.get();
                    }
                    // Margin is bar height plus bar bottom margin plus offset, e.g. 120 + 10 + 24
                    // = 154. A WRAP_CONTENT height of -2 with a live view 150 px tall gives 150 +
                    // 10 + 24 = 184.
                    marginLP.bottomMargin =
                            ((vgLayoutParams.height <= 0 && view != null
                                            ? view.getHeight()
                                            : vgLayoutParams.height)
                                    + vgLayoutParams.bottomMargin
                                    + preTipsOffset);
                } else {
                    // Plain params carry no margin, so only height plus offset is used; the
                    // synthetic JS action bar params from onBind take this branch.
                    marginLP.bottomMargin = layoutParams.height + preTipsOffset;
                }
            }
            // Setting the params again makes the view lay out with the new margin.
            tipsRoot.setLayoutParams(marginLP);
        }
    }

}
