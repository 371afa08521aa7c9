/*
 * Shows an animated tap hint: a hand image moves up and back while two circle images flash as
 * fading, growing rings. startGuide builds fresh animators and chains them through end listeners.
 * The end of the hand-up move starts both circle animations and the hand-down move, and the end of
 * the hand-down move restarts hand up until five cycles have ended. stopAnimations detaches those
 * listeners and cancels everything, and may run before any start because it checks each field for
 * null.
 */
package com.kwad.components.ad.feed.widget;

import app.util.codec.StringDecryptKt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.u.boh.StringDecoder;
import com.kwad.sdk.R;
import com.kwad.sdk.context.ContextUtils2;
import com.kwad.sdk.view.display.DisplayUtils;

public final class ClickGuideView
        extends FrameLayout {

    private ImageView outsideCircleView;// 点击引导 外圈

    private ImageView insideCircleView;// 点击引导 内圈
    private ImageView handView;// 点击引导 手势
    private Animation insideCircleAnimation;// 内圈动画
    private Animation outsideCircleAnimation;// 外圈动画

    private Animator handUpAnimator;// 手部向上

    private Animator handDownAnimator;// 手部向下

    /**
     * Counts finished hand-down phases; the loop stops once it reaches five.
     */
    private int count = 0;


    public ClickGuideView(@NonNull Context context) {
        this(context, null);
    }

    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
    }

    /**
     * 点击引导
     */
    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        initViews(context);
    }

    /**
     * Inflates the hint layout straight into this FrameLayout and keeps the three child images
     * that the animators target.
     */
    private void initViews(Context context) {
        ContextUtils2.inflate(context, R.layout.ksad_promote_ad_click, this);
        insideCircleView = findViewById(R.id.ksad_inside_circle);
        outsideCircleView = findViewById(R.id.ksad_outside_circle);
        handView = findViewById(R.id.ksad_hand);
    }

    /**
     * 开始引导
     */
    public final void startGuide() {
        // Animators are rebuilt on every call, so the listeners below bind to the current
        // instances.
        initAnimators();
        // Only the first phase is started here; each later phase is started from the end listeners
        // set in initAnimators.
        handUpAnimator.start();
    }

    /**
     * 停止引导
     */
    public final void stopAnimations() {
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise start the next phase or bump count.
        if (handUpAnimator != null) {
            handUpAnimator.removeAllListeners();
            handUpAnimator.cancel();
        }
        if (handDownAnimator != null) {
            handDownAnimator.removeAllListeners();
            handDownAnimator.cancel();
        }

        if (insideCircleAnimation != null) {
            insideCircleAnimation.cancel();
        }
        if (outsideCircleAnimation != null) {
            outsideCircleAnimation.cancel();
        }

    }


    /**
     * 初始化动画
     * 依赖顺序：手挪下动画依赖手挪上动画，透明 + 放大动画由手挪上动画触发，手挪下动画结束后再次触发手挪上动画
     */
    private void initAnimators() {
        // 手部动画
        handUpAnimator = createHandUpAnimator(handView);
        handDownAnimator = createHandDownAnimator(handView);
        // 提示辅助控件动画
        insideCircleAnimation = createFadeScaleAnimation(insideCircleView, 0.45f, DisplayUtils.dp2px(getContext(), 34.0f));
        outsideCircleAnimation = createFadeScaleAnimation(outsideCircleView, 0.5f, DisplayUtils.dp2px(getContext(), 50.0f));

        // 移到上面一点，
        handUpAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The circles and the hand-down move start together, so the 200 ms ring flash
                // overlaps the 250 ms return of the hand.
                insideCircleView.startAnimation(insideCircleAnimation);
                outsideCircleView.startAnimation(outsideCircleAnimation);
                handDownAnimator.start();
            }
        });
        // 移回到原来的位置
        handDownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // count rises after each hand-down. With the check at five, the hand goes up and
                // down five times, then stays at rest back at 0.
                count++;
                if (count >= 5) {// 结束循环引导
                    return;
                }
                handUpAnimator.start();
            }
        });
    }

    /**
     * 创建手部向下的属性动画
     *
     * @param handIcon 手部 imageView
     * @return 手部向下的属性动画
     */
    private Animator createHandDownAnimator(View handIcon) {
        // Mirror of createHandUpAnimator: each property runs from its raised value back to 0, so
        // the hand returns to its start.
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(handIcon, StringDecoder.decode(new byte[]{}, 190), -10F, 0);
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(handIcon, StringDecoder.decode(new byte[]{}, 160), -DisplayUtils.dp2px(getContext(), 9.5f), 0);
        ObjectAnimator thirdAnimator = ObjectAnimator.ofFloat(handIcon, StringDecryptKt.decryptString(new byte[]{}, 140), -DisplayUtils.dp2px(getContext(), 9.5f), 0);

        // All three run in parallel over 250 ms, since the set's duration is applied to each
        // child.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        animatorSet.playTogether(firstAnimator, secondAnimator, thirdAnimator);
        return animatorSet;
    }

    /**
     * 创建手部向上的属性动画
     *
     * @param handIcon 手部 imageView
     * @return 手部向上的属性动画
     */
    private Animator createHandUpAnimator(View handIcon) {
        // The first property moves by a fixed -10, the other two by -9.5dp converted to pixels,
        // all starting from 0.
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(handIcon, StringDecoder.decode(new byte[]{}, 136), 0, -10F);
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(handIcon, StringDecryptKt.decryptString(new byte[]{}, 125), 0, -DisplayUtils.dp2px(getContext(), 9.5f));
        ObjectAnimator thirdAnimator = ObjectAnimator.ofFloat(handIcon, StringDecoder.decode(new byte[]{}, 25), 0, -DisplayUtils.dp2px(getContext(), 9.5f));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        animatorSet.playTogether(firstAnimator, secondAnimator, thirdAnimator);
        return animatorSet;
    }


    /**
     * 创建圆圈渐隐渐放
     *
     * @param targetView 目标
     * @param fromAlpha  效果起始透明度
     * @param maxSize    放大最大尺寸 像素值
     * @return 渐隐渐放动画
     */
    private Animation createFadeScaleAnimation(View targetView, float fromAlpha, int maxSize) {
        // The scale factor is the target pixel size over a 10dp base. For example, 34dp gives
        // about 3.4 and 50dp about 5, apart from dp2px rounding. Dividing an int by a float keeps
        // the fraction.
        float size = DisplayUtils.dp2px(getContext(), 10.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, 0.0f);
        float scale = maxSize / size;
        // Pivoting at the view's center makes the ring grow evenly in every direction.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, scale, 1f, scale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // Passing true makes the alpha and scale children share the set's interpolator, and the
        // 200 ms duration below applies to both.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setDuration(200);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                targetView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without fillAfter the view would snap back to its normal size and opacity after
                // the fade, so it is hidden here instead.
                targetView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return set;
    }

}
