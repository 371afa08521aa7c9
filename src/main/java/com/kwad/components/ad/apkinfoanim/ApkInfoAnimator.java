/*
 * Loops an install prompt on an ad card: the constructor looks up the start button, install action
 * button and container under the root view, and startAnimation builds one AnimatorSet sized to the
 * container's measured width and height. Each run swaps the start view out and the action view in,
 * holds, then swaps back. When a run ends and the finished flag is clear, a runnable posted
 * through HandlerUtils restarts the same set 1600 ms later. stopAnimation and release cancel the
 * set and drop any pending restart.
 */
package com.kwad.components.ad.apkinfoanim;

import android.util.TypedValue;
import app.util.codec.StringDecryptKt;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

public final class ApkInfoAnimator {

    /**
     * Built on the first startAnimation call that sees a measured container, then reused for every
     * later start and restart.
     */
    @Nullable
    private Animator animator;
    private View container;
    private Runnable endAction;
    /**
     * Read by the end listener: while false, each finished run schedules the next one; once true,
     * the loop stops after the current run.
     */
    private boolean finished = false;
    private Button installActionButton;
    private View rootView;
    private Button startButton;

    public ApkInfoAnimator(View rootView) {
        this.rootView = rootView;
        initView();
    }

    // Fades out the start view, grows the action view, holds it, then fades it out and grows the start view back.
    private static Animator createInstallAnimator(final View startView, final View actionView, final int width, final int height, long holdDuration, long stepDuration) {
        Animator startFadeOut = createAlphaOut(startView, 200L);
        float targetWidth = width;
        float targetHeight = height;
        Animator actionGrow = createTextSizeAnimator(actionView, targetWidth, targetHeight, 200L);
        actionGrow.addListener(new SimpleAnimatorListener() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restores the start view's alpha and collapses it to 0 by 0, so it stays hidden
                // until the last step grows it back from zero.
                startView.setAlpha(1.0f);
                ViewGroup.LayoutParams layoutParams = startView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                    startView.setLayoutParams(layoutParams);
                }
            }
        });
        // Animates a property from 1.0 to 1.0, so nothing visible changes; it only keeps the
        // action view shown for 1600 ms. One run totals 200 + 200 + 1600 + 200 + 200 = 2400 ms.
        Animator actionHold = ObjectAnimator.ofFloat(actionView, StringDecryptKt.decryptString(new byte[]{}, 30), 1.0f, 1.0f);
        actionHold.setDuration(1600L);
        Animator actionFadeOut = createAlphaOut(actionView, 200L);
        Animator startGrow = createTextSizeAnimator(startView, targetWidth, targetHeight, 200L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(startFadeOut, actionGrow, actionHold, actionFadeOut, startGrow);
        return animatorSet;
    }

    private static Animator createAlphaOut(View view, long duration) {
        Animator fadeOut = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 35), 1.0f, 0.0f);
        fadeOut.setDuration(duration);
        fadeOut.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        return fadeOut;
    }

    // Grows the view from zero to the given size, scaling its text size along with the height.
    private static Animator createTextSizeAnimator(final View view, final float width, final float height, long duration) {
        // Keeps the view's shape equal to the container's: for a 300 by 100 container the ratio is
        // 3, so when the animated height is 50 the width is set to 150.
        final float ratio = width / height;
        ValueAnimator sizeAnimator = ValueAnimator.ofFloat(0.0f, height);
        sizeAnimator.setDuration(duration);
        sizeAnimator.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        final float textSize = view.getResources().getDimension(R.dimen.ksad_reward_apk_info_card_actionbar_text_size);
        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float currentWidth = floatValue * ratio;
                // Text size follows the height fraction, so at height 50 of 100 the text is half
                // the dimension size; the check skips this division when height is zero.
                if (height != 0.0f) {
                    float scaledTextSize = (floatValue / height) * textSize;
                    View target = view;
                    if (target instanceof TextView) {
                        ((TextView) target).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize);
                    }
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = (int) floatValue;
                    layoutParams.width = (int) currentWidth;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        return sizeAnimator;
    }

    private void initView() {
        this.installActionButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        this.startButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        this.container = this.rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
    }

    public final void markFinished() {
        this.finished = true;
    }

    public final void release() {
        stopAnimation();
    }

    public final void stopAnimation() {
        // cancel() on a running set also fires its end listeners while finished is still false, so
        // the loop listener can post endAction; the removeCallbacks step below drops that post.
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
            this.animator.removeAllListeners();
            this.finished = true;
        }
        if (this.endAction != null) {
            HandlerUtils.removeCallbacks(this.endAction);
            this.endAction = null;
        }
    }

    public final void startAnimation() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 171), StringDecoder.decode(new byte[]{}, 155));
        final int height = this.container.getHeight();
        final int width = this.container.getWidth();
        // A side of 0 means the container has not been laid out yet; nothing is built or started,
        // so the caller must call again after layout.
        if (height == 0 || width == 0) {
            return;
        }
        if (this.animator == null) {
            Animator installAnimator = createInstallAnimator(this.startButton, this.installActionButton, width, height, 1600L, 200L);
            this.animator = installAnimator;
            installAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public final void onAnimationEnd(final Animator animator) {
                    if (finished) {
                        return;
                    }
                    if (endAction == null) {
                        endAction = new Runnable() {
                            @Override
                            public final void run() {
                                // The animator passed to onAnimationEnd is the set itself, so this
                                // restarts the same set, giving a 4000 ms cycle: a 2400 ms run
                                // plus a 1600 ms pause.
                                animator.start();
                            }
                        };
                    }
                    HandlerUtils.postDelayed(endAction, null, 1600L);
                }
            });
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 226) + this.animator.isStarted());
        // Skips start() while the set is already running, so a repeated call does not restart it
        // midway.
        if (!this.animator.isStarted()) {
            Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 133));
            this.animator.start();
        }
        // Cleared after starting, so an earlier markFinished or stopAnimation no longer stops the
        // loop.
        this.finished = false;
    }
}
