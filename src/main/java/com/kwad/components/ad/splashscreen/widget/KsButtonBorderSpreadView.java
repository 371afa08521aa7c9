/*
 * Animates a border view by scaling it outwards and fading it to transparent, in a one-second loop
 * that runs until the view leaves the window.
 */
package com.kwad.components.ad.splashscreen.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** The border behind the splash's action button: it spreads outwards and fades, over and over. */
public class KsButtonBorderSpreadView extends View {
    private ObjectAnimator animator;

    public KsButtonBorderSpreadView(Context context) {
        this(context, null);
    }

    public KsButtonBorderSpreadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        // Cancelling the old animator first keeps repeated starts from stacking two loops on the
        // same properties.
        if (animator != null) {
            animator.cancel();
        }
        // Each cycle goes from full size and opacity to 1.2 times as wide, 1.4 times as tall and
        // invisible. It then jumps back, because the repeat restarts rather than reverses.
        animator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.4f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator is cancelled but kept, so a later startAnimation cancels it again before
        // building a new one.
        if (animator != null) {
            animator.cancel();
        }
    }
}
