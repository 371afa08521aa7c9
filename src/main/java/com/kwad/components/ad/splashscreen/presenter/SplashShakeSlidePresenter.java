/*
 * Combines a shake widget with a slide gesture area on the splash ad, and any of them can lead to
 * an ad click through SplashHelper. onBind reads the slide settings from the ad info, inflates or
 * finds the slide path view, and wires its touch and slide callbacks; initView inflates the combo
 * layout and records the button's screen bounds in a posted task. A touch inside the button, or
 * anywhere in the slide area when the ad allows it, clicks with code 53, and a slide at least
 * convertDistance dp long clicks with its style and distance logged. Shake handling follows the
 * same sequence as the shake-only presenter: one reused detector, with the click logged after the
 * trigger animation. getContextSafe falls back to the combo layout's context when getContext
 * fails.
 */
package com.kwad.components.ad.splashscreen.presenter;

import app.util.codec.StringDecryptKt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.splashscreen.SplashActionInfo;
import com.kwad.components.ad.splashscreen.SplashActionListener;
import com.kwad.components.ad.splashscreen.SplashHelper;
import com.kwad.components.ad.splashscreen.widget.KsButtonBorderSpreadView;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.components.ad.splashscreen.widget.KsSlideArrowView;
import com.kwad.components.ad.splashscreen.widget.KsSlidePopUpView;
import com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.components.core.webview.tachikoma.report.TachikomaReporter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.core.sensor.ShakeListener;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.view.display.DisplayUtils;
import com.u.boh.StringDecoder;

public final class SplashShakeSlidePresenter extends SplashActionBasePresenter implements View.OnClickListener, SplashActionListener, ShakeListener {
    /**
     * The button bounds are in screen pixels, filled by the posted task in initView; together with
     * the slide offsets they map a touch on the path view into screen space.
     */
    private float buttonHeight;
    private float buttonWidth;
    private float buttonX;
    private float buttonY;
    /**
     * Screen position of the slide path view, set by the task that onBind posts on it.
     */
    private float slideOffsetX;
    private float slideOffsetY;
    private View shakeComboLayout;
    private KsShakeView shakeView;
    private KsSlidePopUpView slidePopUpView;
    private TextView shakeMainText;
    private TextView subText;
    private ImageView buttonBackground;
    private KsButtonBorderSpreadView buttonBorderSpreadView;
    private KsSlideArrowView slideArrowTop;
    private KsSlideArrowView slideArrowBottom;
    private ShakeDetector shakeDetector;
    private Vibrator vibrator;
    /**
     * Minimum slide length in dp, copied from slideInfo in onBind, that onSlide needs before it
     * clicks.
     */
    private double convertDistance;
    private SplashActionInfo comboModel;
    private KsSplashSlidePathView slidePathView;
    private AdInfo mAdInfo;
    private AdMatrixInfo.SplashSlideInfo slideInfo;
    private long mStartTime;
    /**
     * Both flags become true only after their posted layout tasks have run; until both are set,
     * the button hit test is skipped.
     */
    private boolean buttonLocated = false;
    private boolean slidePathLocated = false;

    private void onSlideClick() {
        SplashHelper splashHelper = this.mSplashHelper;
        if (splashHelper != null) {
            // Slide-area and button touches click with code 53 and type 2.
            splashHelper.handleAdClick(1, getContextSafe(), 53, 2);
        }
    }

    @Override
    public final void onBind() {
        // Set before super.onBind, so the measured render time also covers the base-class binding.
        this.mStartTime = SystemClock.elapsedRealtime();
        super.onBind();
        SplashHelper splashHelper = this.mSplashHelper;
        // With no helper or no root view, neither the action listener nor the slide handling is
        // set up.
        if (splashHelper == null) {
            return;
        }
        View rootView = getRootView();
        if (rootView == null) {
            return;
        }
        rootView.post(new BackgroundTask() {
            @Override
            public final void doTask() {
                SplashHelper helper = SplashShakeSlidePresenter.this.mSplashHelper;
                if (helper != null) {
                    helper.interactionRenderTime = SystemClock.elapsedRealtime() - SplashShakeSlidePresenter.this.mStartTime;
                }
            }
        });
        this.mSplashHelper.addActionListener(this);
        AdInfo adInfo = AdInfoHelper.getAdInfo(this.mSplashHelper.mAdTemplate);
        this.mAdInfo = adInfo;
        // The whole chain from adInfo down to slideInfo is inside the try, so a null anywhere in
        // it is caught and leaves the slide view unwired; the action listener registered above
        // stays in place.
        try {
            AdMatrixInfo.SplashSlideInfo splashSlideInfo = adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo;
            this.slideInfo = splashSlideInfo;
            this.convertDistance = splashSlideInfo.convertDistance;
            ViewStub viewStub = findViewById(R.id.ksad_splash_slideTouchView);
            // The stub is removed once inflated, so a later bind finds the inflated path view by
            // its own id.
            if (viewStub != null) {
                this.slidePathView = (KsSplashSlidePathView) viewStub.inflate();
            } else {
                this.slidePathView = findViewById(R.id.ksad_splash_slideview_root);
            }
            KsSplashSlidePathView ksSplashSlidePathView = this.slidePathView;
            if (ksSplashSlidePathView != null) {
                ksSplashSlidePathView.setOnSlideTouchListener(new KsSplashSlidePathView.OnSlideTouchListener() {
                    @Override
                    public final void onSlideTouch(MotionEvent motionEvent) {
                        // Touch point in screen coordinates, tested against the button's bounds
                        if (SplashShakeSlidePresenter.this.buttonLocated && SplashShakeSlidePresenter.this.slidePathLocated) {
                            // Event coordinates are relative to the path view, so its screen
                            // offset is added; with the view at (0, 200), a touch at (50, 30)
                            // becomes (50, 230), which lies inside a button spanning x 20 to 220
                            // and y 200 to 260.
                            float x = motionEvent.getX() + SplashShakeSlidePresenter.this.slideOffsetX;
                            float y = motionEvent.getY() + SplashShakeSlidePresenter.this.slideOffsetY;
                            // The bounds are inclusive on all four edges, and the return ensures
                            // that a touch on the button clicks only once.
                            if (x >= SplashShakeSlidePresenter.this.buttonX && x <= SplashShakeSlidePresenter.this.buttonX + SplashShakeSlidePresenter.this.buttonWidth && y >= SplashShakeSlidePresenter.this.buttonY && y <= SplashShakeSlidePresenter.this.buttonY + SplashShakeSlidePresenter.this.buttonHeight) {
                                SplashShakeSlidePresenter.this.onSlideClick();
                                return;
                            }
                        }
                        // Outside the button, or before both positions are known, a touch clicks
                        // only if the ad marks the slide area clickable.
                        if (SplashHelper.isSlideAreaClickable(SplashShakeSlidePresenter.this.mAdInfo)) {
                            SplashShakeSlidePresenter.this.onSlideClick();
                        }
                    }

                    @Override
                    public final void onSlide(float startX, float startY, float endX, float endY) {
                        // Slide distance in dp, reported once it reaches the configured convert distance
                        double sqrt = Math.sqrt(Math.pow(endX - startX, 2.0d) + Math.pow(endY - startY, 2.0d));
                        final float px2dip = DisplayUtils.px2dip(SplashShakeSlidePresenter.this.getContextSafe(), (float) sqrt);
                        // Shorter slides do nothing; a long enough slide clicks with code 153 and
                        // type 2.
                        if (px2dip >= SplashShakeSlidePresenter.this.convertDistance) {
                            if (SplashShakeSlidePresenter.this.mSplashHelper != null) {
                                SplashShakeSlidePresenter splashShakeSlidePresenter = SplashShakeSlidePresenter.this;
                                splashShakeSlidePresenter.mSplashHelper.handleAdClickWithLog(1, splashShakeSlidePresenter.getContextSafe(), 153, 2, new SplashHelper.ClickLogCallback() {
                                    @Override
                                    public final void onBuildParams(@NonNull AdLogParamsBuilder adLogParamsBuilder) {
                                        adLogParamsBuilder.setSlideStyle(SplashShakeSlidePresenter.this.slideInfo.style);
                                        // The logged distance is the dp value truncated to an int,
                                        // for example 166.7 becomes 166.
                                        adLogParamsBuilder.setSlideDistance((int) px2dip);
                                    }
                                });
                            }
                        }
                    }
                });
                // Reads the path view's screen position once the posted task runs, then sets the
                // slidePathLocated flag.
                this.slidePathView.post(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        int[] location = new int[2];
                        SplashShakeSlidePresenter.this.slidePathView.getLocationOnScreen(location);
                        SplashShakeSlidePresenter.this.slideOffsetX = location[0];
                        SplashShakeSlidePresenter.this.slideOffsetY = location[1];
                        SplashShakeSlidePresenter.this.slidePathLocated = true;
                    }
                });
            }
        } catch (Exception e) {
            // The failure is only logged, and the presenter carries on without slide handling.
            Logger2.printStackTrace(e);
        }
    }

    @Override
    public final void onStateChanged(int state) {
    }

    @Override
    public final void onShakeReport() {
        AdLogRecord.reportShake(this.mSplashHelper.mAdTemplate);
    }

    @Override
    public final void startAnimations() {
        // The animations are staggered: the shake icon and the pop-up start as soon as their
        // posted tasks run, the border spread after 300 ms, the bottom arrow after 800 ms and the
        // top arrow after 1000 ms.
        this.shakeView.post(new BackgroundTask() {
            @Override
            public final void doTask() {
                SplashShakeSlidePresenter.this.shakeView.startAnimation();
            }
        });
        this.slidePopUpView.post(new BackgroundTask() {
            @Override
            public final void doTask() {
                SplashShakeSlidePresenter.this.slidePopUpView.startAnimation();
            }
        });
        this.buttonBorderSpreadView.postDelayed(new BackgroundTask() {
            @Override
            public final void doTask() {
                SplashShakeSlidePresenter.this.buttonBorderSpreadView.startAnimation();
            }
        }, 300L);
        this.slideArrowTop.postDelayed(new BackgroundTask() {
            @Override
            public final void doTask() {
                SplashShakeSlidePresenter.this.slideArrowTop.startAnimation();
            }
        }, 1000L);
        this.slideArrowBottom.postDelayed(new BackgroundTask() {
            @Override
            public final void doTask() {
                SplashShakeSlidePresenter.this.slideArrowBottom.startAnimation();
            }
        }, 800L);
    }

    @Override
    public final void initView() {
        Context contextSafe = getContextSafe();
        if (contextSafe != null) {
            // The vibrator stays null when no context is available, and onShake passes it on as it
            // is.
            this.vibrator = (Vibrator) contextSafe.getSystemService(StringDecoder.decode(new byte[]{}, 27));
        }
        ViewStub viewStub = findViewById(R.id.ksad_shake_combo_layout);
        if (viewStub != null) {
            // The stub is replaced once inflated, so a later pass finds the combo root by its own
            // id.
            this.shakeComboLayout = viewStub.inflate();
        } else {
            this.shakeComboLayout = findViewById(R.id.ksad_shake_combo_root);
        }
        // These views are looked up from the presenter's view, not from inside shakeComboLayout.
        this.slidePopUpView = findViewById(R.id.ksad_shake_combo_slide_popup_view);
        this.shakeMainText = findViewById(R.id.ksad_shake_combo_shake_main_text);
        this.subText = findViewById(R.id.ksad_shake_combo_sub_text);
        this.shakeView = findViewById(R.id.ksad_shake_combo_shake_icon);
        this.slideArrowTop = findViewById(R.id.ksad_shake_combo_slide_arrow_top);
        this.slideArrowBottom = findViewById(R.id.ksad_shake_combo_slide_arrow_bottom);
        this.buttonBorderSpreadView = findViewById(R.id.ksad_shake_combo_button_spread);
        ImageView imageView = findViewById(R.id.ksad_shake_combo_button_background);
        this.buttonBackground = imageView;
        // The button's screen position and its size in pixels are recorded only after layout, when
        // this posted task runs.
        imageView.post(new BackgroundTask() {
            @Override
            public final void doTask() {
                int[] location = new int[2];
                SplashShakeSlidePresenter.this.buttonBackground.getLocationOnScreen(location);
                SplashShakeSlidePresenter.this.buttonX = location[0];
                SplashShakeSlidePresenter.this.buttonY = location[1];
                SplashShakeSlidePresenter splashShakeSlidePresenter = SplashShakeSlidePresenter.this;
                splashShakeSlidePresenter.buttonWidth = splashShakeSlidePresenter.buttonBackground.getWidth();
                SplashShakeSlidePresenter splashShakeSlidePresenter2 = SplashShakeSlidePresenter.this;
                splashShakeSlidePresenter2.buttonHeight = splashShakeSlidePresenter2.buttonBackground.getHeight();
                SplashShakeSlidePresenter.this.buttonLocated = true;
            }
        });
        // Both arrows get a 500 ms animation delay, on top of the post delays set in
        // startAnimations.
        this.slideArrowTop.setAnimationDelayTime(500);
        this.slideArrowBottom.setAnimationDelayTime(500);
    }

    @Override
    public final void pauseShakeDetect() {
        ShakeDetector detector = this.shakeDetector;
        if (detector != null) {
            detector.unregister(getContextSafe());
        }
    }

    @Override
    public final void initData() {
        AdInfo adInfo = AdInfoHelper.getAdInfo(this.mSplashHelper.mAdTemplate);
        // Action info of type 9; the main text comes from the ad info and the sub text from this
        // model.
        this.comboModel = SplashActionInfo.create(this.mSplashHelper.mAdTemplate, adInfo, this.mSplashHelper.mApkDownloadHelper, 9);
        TextView textView = this.shakeMainText;
        if (textView != null) {
            textView.setText(AdExtHelper.getShakeMainText(adInfo));
        }
        TextView textView2 = this.subText;
        if (textView2 != null) {
            textView2.setText(this.comboModel.getActionText());
        }
    }

    @Override
    public final void showInteractionView() {
        if (this.shakeComboLayout != null && this.mSplashHelper != null) {
            this.shakeComboLayout.setVisibility(View.VISIBLE);
            // Logs the show with code 199 to both reporters, only when the layout and the helper
            // exist.
            AdLogRecord.reportShowAction(this.mSplashHelper.mAdTemplate, 199, null);
            TachikomaReporter.getInstance().reportShow(199);
        }
    }

    @Override
    public final void setupShakeDetector() {
        // Creates the detector once, with this presenter as its listener, and on later calls only
        // retunes the threshold.
        float threshold = AdExtHelper.getShakeThreshold(this.mSplashHelper.mAdTemplate);
        ShakeDetector detector = this.shakeDetector;
        if (detector == null) {
            ShakeDetector newDetector = new ShakeDetector(threshold);
            this.shakeDetector = newDetector;
            newDetector.setShakeListener(this);
        } else {
            detector.setThreshold(threshold);
        }
        if (this.shakeView != null) {
            // The shake icon's click listener is attached here, not in initView, so taps reach
            // onClick only after setup.
            this.shakeView.setOnClickListener(this);
        }
    }

    @Override
    public final void startShakeDetect() {
        ShakeDetector detector = this.shakeDetector;
        if (detector != null) {
            // Does nothing until setupShakeDetector has created the detector.
            detector.register(getContextSafe());
        }
    }

    @Override
    public final void stopShakeDetect() {
        ShakeDetector detector = this.shakeDetector;
        if (detector != null) {
            detector.unregister(getContextSafe());
        }
    }

    @Nullable
    public final Context getContextSafe() {
        // Any Throwable thrown by getContext is logged, and the method then falls back to the
        // combo layout's context; it returns null only when both are unavailable.
        Context context = null;
        try {
            context = getContext();
        } catch (Throwable t) {
            Logger2.printStackTrace(t);
        }
        return (context != null || this.shakeComboLayout == null) ? context : this.shakeComboLayout.getContext();
    }

    @Override
    public final void onClick(View view) {
        if (this.mSplashHelper != null) {
            // Unlike the shake-only presenter, a tap always clicks with code 158, with no
            // clickability check.
            this.mSplashHelper.handleAdClick(1, getContextSafe(), 158, 1);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 156));
        // Removes the action listener and stops the shake icon's animation.
        SplashHelper splashHelper = this.mSplashHelper;
        if (splashHelper != null) {
            splashHelper.removeActionListener(this);
        }
        KsShakeView ksShakeView = this.shakeView;
        if (ksShakeView != null) {
            ksShakeView.stopAnimation();
        }
    }

    @Override
    public final void onActionTextChanged(int type, String text) {
        if (this.subText != null) {
            // Type 2 shows the text unchanged; any other type puts a fixed decoded prefix in front
            // of it.
            String actionText = type != 2 ? StringDecoder.decode(new byte[]{}, 121) + text : text;
            this.subText.setText(actionText);
        }
    }

    @Override
    public final void onShake(final double strength) {
        boolean isCurrentShowing = AdDialog.isCurrentShowing();
        // Shakes are ignored while the ad is hidden or an AdDialog is showing, and detection keeps
        // running.
        if (this.mSplashHelper.mVisibilityHelper.isVisible() && !isCurrentShowing) {
            // The click is logged with the shake strength only after the trigger animation ends,
            // and the icon's idle animation then restarts.
            this.shakeView.playTriggerAnimation(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    if (SplashShakeSlidePresenter.this.mSplashHelper != null) {
                        SplashShakeSlidePresenter splashShakeSlidePresenter = SplashShakeSlidePresenter.this;
                        splashShakeSlidePresenter.mSplashHelper.handleAdClickWithLog(1, splashShakeSlidePresenter.getContextSafe(), 157, 2, new SplashHelper.ClickLogCallback() {
                            @Override
                            public final void onBuildParams(@NonNull AdLogParamsBuilder adLogParamsBuilder) {
                                adLogParamsBuilder.setShakeStrength(strength);
                            }
                        });
                    }
                    SplashShakeSlidePresenter.this.shakeView.startAnimation();
                }
            });
            // Vibrates and stops detection at once; detection stays off until startShakeDetect is
            // called again.
            HandlerUtils.vibrate(getContextSafe(), this.vibrator);
            stopShakeDetect();
        }
    }
}
