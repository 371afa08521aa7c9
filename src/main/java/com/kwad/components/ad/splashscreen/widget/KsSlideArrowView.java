/*
 * Loops a fade-in and fade-out on one slide-hint arrow, with a per-arrow start delay that is set
 * before startAnimation.
 */
package com.kwad.components.ad.splashscreen.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/** An arrow of the splash's slide hint: it fades in and out, again after each pause (the animation delay). */
public class KsSlideArrowView extends ImageView {
    private int animationDelayTime;
    private ObjectAnimator animator;

    public KsSlideArrowView(Context context) {
        this(context, null);
    }

    public KsSlideArrowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The delay is read only when startAnimation builds the animator, so a later change waits for
     * the next start. Giving several arrows different delays offsets their fades.
     */
    public void setAnimationDelayTime(int delayMs) {
        this.animationDelayTime = delayMs;
    }

    public void startAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        // Each one-second cycle goes from alpha 0 to 1 and back to 0, so the loop repeats without
        // a jump. The delay holds only before the first cycle.
        animator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f, 0f);
        animator.setDuration(1000);
        animator.setStartDelay(animationDelayTime);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the infinite loop.
        if (animator != null) {
            animator.cancel();
        }
    }
}
