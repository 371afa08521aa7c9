package com.kwad.sdk.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

/** Value animators in the forms the SDK's views ask for. */
public final class ValueAnimatorCompat {
    private ValueAnimatorCompat() {
    }

    /** Animates between colours (ARGB ints), through their channels. */
    public static ValueAnimator ofArgb(int... values) {
        ValueAnimator animator = new ValueAnimator();
        animator.setIntValues(values);
        animator.setEvaluator(new ArgbEvaluator());
        return animator;
    }
}
