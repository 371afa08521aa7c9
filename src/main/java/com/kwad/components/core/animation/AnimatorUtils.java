/*
 * Builds Android animators for views: a bounce made of chained swings, height and vertical-offset
 * tweens, a fade in or out that also toggles visibility, and a single float tween. Each factory
 * returns its animator unstarted, so the caller owns start, cancel and any further listeners.
 * Animators that tween a raw value push it into the view from an update listener, while the others
 * drive a named view property through ObjectAnimator. Height changes go through the layout params,
 * so the view must already have them.
 */
package com.kwad.components.core.animation;

import app.util.codec.StringDecryptKt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.u.boh.StringDecoder;

public final class AnimatorUtils {
    // Plays six animations in sequence, swinging between f and -f before settling back at 0.
    public static Animator createBounceAnimator(View view, @Nullable Interpolator interpolator, long j, float f) {
        AnimatorSet animatorSet = new AnimatorSet();
        if (interpolator == null) {
            // This interpolator is applied only to the third and fifth steps; the other steps keep
            // the animator's default interpolator.
            interpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1.0f);
        }
        // A 300 ms step from 1 to 1 holds its property steady before the swings start. The whole
        // sequence lasts 300 + 8j ms; for example, j = 100 gives 300 + 100 + 200 + 200 + 200 + 100
        // = 1100 ms.
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, StringDecryptKt.decryptString(new byte[]{}, 86), new float[]{1.0f, 1.0f}).setDuration(300);
        ObjectAnimator duration2 = ObjectAnimator.ofFloat(view, StringDecryptKt.decryptString(new byte[]{}, 165), new float[]{0.0f, f}).setDuration(j);
        ObjectAnimator duration3 = ObjectAnimator.ofFloat(view, StringDecryptKt.decryptString(new byte[]{}, 147), new float[]{f, -f}).setDuration(j * 2);
        duration3.setInterpolator(interpolator);
        ObjectAnimator duration4 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 61), new float[]{-f, f}).setDuration(j * 2);
        ObjectAnimator duration5 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 38), new float[]{f, -f}).setDuration(2 * j);
        duration5.setInterpolator(interpolator);
        animatorSet.playSequentially(duration, duration2, duration3, duration4, duration5, ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 112), new float[]{-f, 0.0f}).setDuration(j));
        return animatorSet;
    }

    public static ValueAnimator createHeightAnimator(View view, int i, int i2) {
        // Sets the start height before returning, so the view does not show its old height until
        // the first frame.
        applyHeight(view, i);
        ValueAnimator ofInt = ValueAnimator.ofInt(i, i2);
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                AnimatorUtils.setHeight(view, ((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        // Cancel and end both force the target height, so an interrupted tween still leaves the
        // view at i2 rather than at a midway value.
        ofInt.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animator) {
                AnimatorUtils.setHeight(view, i2);
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                AnimatorUtils.setHeight(view, i2);
            }
        });
        return ofInt;
    }

    public static ValueAnimator createTranslationYAnimator(View view, int i, int i2) {
        // No duration is set, so the animator's default applies unless the caller sets one.
        ValueAnimator ofInt = ObjectAnimator.ofInt(new int[]{i, i2});
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setTranslationY(((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        return ofInt;
    }

    public static ValueAnimator createAlphaAnimator(View view, boolean z) {
        // When z is true the fade runs from 0 to 1, and when false from 1 to 0, over 300 ms.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{z ? 0.0f : 1.0f, z ? 1.0f : 0.0f});
        ofFloat.setInterpolator(PathInterpolatorCompat.create(0.45f, 0.0f, 0.6f, 1.0f));
        ofFloat.setDuration(300);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
            }
        });
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // A fade-out ends as GONE so the hidden view stops taking layout space; since
                // cancel also triggers end, a cancelled fade-out ends the same way.
                if (!z) {
                    view.setAlpha(0.0f);
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // A fade-in makes the view VISIBLE at alpha 0 when it starts, so it brightens from
                // transparent instead of flashing at full opacity.
                if (z) {
                    view.setAlpha(0.0f);
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        return ofFloat;
    }

    /**
     * Writes the height into the layout params and reassigns them so the view lays out again; a
     * view without layout params would throw here.
     */
    private static void applyHeight(View view, int i) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = i;
        view.setLayoutParams(layoutParams);
    }

    public static void setHeight(View view, int i) {
        applyHeight(view, i);
    }

    public static Animator createFloatAnimator(View view, @Nullable Interpolator interpolator, float f, float f2) {
        if (view == null) {
            // Returns null for a null view, so callers must check the result before starting it.
            return null;
        }
        // The interpolator argument is not used; a fixed ease-out curve is always applied.
        Interpolator defaultInterpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 238), new float[]{f, f2});
        ofFloat.setDuration(300);
        ofFloat.setInterpolator(defaultInterpolator);
        return ofFloat;
    }
}
