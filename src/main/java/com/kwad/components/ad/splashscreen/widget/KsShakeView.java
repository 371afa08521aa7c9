/*
 * Draws a shake icon as a white rounded phone shape, adding a pink badge dot when the icon style
 * is the app one, and animates it by rotation. startAnimation runs the waiting wobble in a loop.
 * playTriggerAnimation stops that loop, plays a single wider swing, then calls the given listener.
 * stopAnimation and detaching both cancel the loop and reset the rotation to zero.
 */
package com.kwad.components.ad.splashscreen.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.components.ad.splashscreen.SplashActionInfo;

/**
 * The shake icon of a splash: a phone shape (with a badge for an app ad) that wobbles while it waits for a shake,
 * and swings once when a shake opens the ad.
 */
public class KsShakeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int iconStyle = SplashActionInfo.ICON_SHAKE;
    private ObjectAnimator waitAnimator;

    public KsShakeView(Context context) {
        this(context, null);
    }

    public KsShakeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconStyle(int iconStyle) {
        this.iconStyle = iconStyle;
        invalidate();
    }

    public void startAnimation() {
        // Stopping first leaves only one looping wobble alive and starts it from zero rotation.
        stopAnimation();
        // Each 800 ms cycle rotates from 0 to −15 to 15 and back to 0 degrees; the 400 ms start
        // delay comes before the first cycle only.
        waitAnimator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, -15f, 15f, 0f);
        waitAnimator.setDuration(800);
        waitAnimator.setStartDelay(400);
        waitAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waitAnimator.start();
    }

    public void stopAnimation() {
        if (waitAnimator != null) {
            waitAnimator.cancel();
            waitAnimator = null;
        }
        // The rotation is reset because a cancelled animator leaves the view at whatever angle it
        // had reached.
        setRotation(0f);
    }

    /** Swings the icon once, then tells the listener. */
    public void playTriggerAnimation(AnimatorListenerAdapter listener) {
        stopAnimation();
        // A one-off swing of ±30 degrees over 500 ms, twice the wobble's angle; the listener
        // learns of its end through the adapter's callbacks.
        ObjectAnimator trigger = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, -30f, 30f, -30f, 0f);
        trigger.setDuration(500);
        trigger.addListener(listener);
        trigger.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // The phone body spans the middle 40% of the width and 70% of the height. For example, a
        // 100 × 100 view draws it from (30, 15) to (70, 85) with corner radius 8.
        rect.set(w * 0.3f, h * 0.15f, w * 0.7f, h * 0.85f);
        canvas.drawRoundRect(rect, w * 0.08f, w * 0.08f, paint);
        if (iconStyle == SplashActionInfo.ICON_SHAKE_APP) {
            // The badge is a circle of radius 12% of the width, centred on the body's right edge
            // near the top: (70, 20) with radius 12 in the 100 × 100 example.
            paint.setColor(Color.rgb(0xFE, 0x36, 0x66));
            canvas.drawCircle(w * 0.7f, h * 0.2f, w * 0.12f, paint);
        }
    }
}
