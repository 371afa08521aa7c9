/*
 * Shows a tips card inside a reward ad layout and animates it. bindViews finds the card and its
 * title inside a given root and registers this presenter as the card's click listener. bindData
 * fills the title from the ad info, and onClick forwards taps on the card to the shared reward
 * presenter context. showTips builds a three-stage animation for the card, starts it after a post
 * delay and reports completion through Callback2.
 */
package com.kwad.components.ad.reward.apkinfo;

import app.util.codec.StringDecryptKt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.BackgroundTask;
import com.u.boh.StringDecoder;

public final class CardTipsPresenter extends BaseLiveEndPresenter implements View.OnClickListener {

    /**
     * Receives onFinish when the tips animation ends or is cancelled, or right away when no
     * animator could be built.
     */
    public interface  Callback2 {
        void onFinish();
    }

    public CardTipsPresenter(RewardPresenterContext rewardPresenter) {
        this.rewardPresenter = rewardPresenter;
    }

    private TextView titleView;
    private RewardPresenterContext rewardPresenter;

    // Plays an enter, hold and exit animation in sequence.
    private static Animator createTipsAnimator(final View view) {
        if (view == null) {
            return null;
        }
        // Negated dimension in pixels, the end value of the first stage; a 40 px dimension gives
        // -40.
        int moveDown = -view.getContext().getResources().getDimensionPixelSize(R.dimen.ksad_live_card_tips_animation_y);
        // Control points (0,0) and (0.58,1) give an ease-out curve that starts fast and slows near
        // the end.
        Interpolator interpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator a1 = ObjectAnimator.ofFloat(view, StringDecryptKt.decryptString(new byte[]{}, 139), moveDown);
        a1.setDuration(500L);
        a1.setInterpolator(interpolator);
        // Animates from 1 to 1, so nothing visibly changes; it only holds the card for 2500 ms
        // between the 500 ms enter and exit stages, 3500 ms in all.
        ObjectAnimator a2 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 5), 1f, 1f);
        a2.setDuration(2500L);
        ObjectAnimator a3 = ObjectAnimator.ofFloat(view, StringDecryptKt.decryptString(new byte[]{}, 22), 0f);
        a3.setDuration(500L);
        a3.setInterpolator(interpolator);
        animatorSet.playSequentially(a1, a2, a3);
        return animatorSet;
    }

    public final void showTips(final Callback2 callback, long delayMs) {
        // Null only when rootView is null, in which case the callback fires at once.
        final Animator tipsAnimator = createTipsAnimator(rootView);
        if (tipsAnimator == null) {
            callback.onFinish();
            return;
        }
        tipsAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
        // The start is posted on rootView with a fixed 500 ms delay.
        rootView.postDelayed(new BackgroundTask() {
            @Override
            public final void doTask() {
                tipsAnimator.start();
            }
        }, 500L);
    }

    public final void bindViews(ViewGroup root) {
        super.initRootView(root, R.id.ksad_card_tips_view, R.id.ksad_card_tips_root);
        // Looked up only once, so repeated bindViews calls keep the first title view.
        if (titleView == null) {
            titleView = rootView.findViewById(R.id.ksad_card_tips_title);
        }
        rootView.setOnClickListener(this);
    }

    @Override
    public final ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        // Only taps on the card root itself count as an ad click.
        if (v.equals(rootView)) {
            rewardPresenter.handleAdClick(1, rewardPresenter.mContext, 1, 1);
        }
    }

    @Override
    public final void bindData(RewardData data) {
        super.bindData(data);
        AdTemplate adTemplate = data.getAdTemplate();
        if (adTemplate != null) {
            String title = AdExtHelper.getAdInfo(adTemplate).title;
            // titleView is set only in bindViews, so without that call no title is shown.
            if (title != null && titleView != null) {
                titleView.setText(title);
            }
        }
    }
}
