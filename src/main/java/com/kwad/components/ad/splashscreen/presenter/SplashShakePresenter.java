/*
 * Shows a shake widget on the splash ad and turns a detected shake, a press or a tap on it into an
 * ad click through the shared SplashHelper. initView inflates or finds the shake layout, and it
 * stores in SplashHelper.interactionRenderTime how long the root view took to run a posted task.
 * initData builds the action info, binds click handling and registers this presenter as an action
 * listener. setupShakeDetector must run before startShakeDetect has any effect, because start,
 * stop and pause each do nothing while the detector is null. A shake plays the trigger animation,
 * vibrates and stops detection, and the click is reported with the shake strength only after the
 * animation ends.
 */
package com.kwad.components.ad.splashscreen.presenter;

import app.util.codec.StringDecryptKt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwad.components.ad.splashscreen.SplashActionInfo;
import com.kwad.components.ad.splashscreen.SplashActionListener;
import com.kwad.components.ad.splashscreen.SplashHelper;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.components.core.webview.tachikoma.report.TachikomaReporter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.core.sensor.ShakeListener;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.widget.ClickBinder;
import com.kwad.sdk.widget.ClickHandler;
import com.u.boh.StringDecoder;

public final class SplashShakePresenter extends SplashActionBasePresenter implements View.OnClickListener, SplashActionListener, ShakeListener, ClickHandler {
    /**
     * Created in initData with type 2; it supplies the action text and the icon style for the
     * shake view.
     */
    private SplashActionInfo comboModel;
    private TextView subText;
    private KsShakeView shakeView;
    private ShakeDetector shakeDetector;
    private ViewGroup shakeRootView;
    private Vibrator vibrator;
    /**
     * Read from the ad template in initData, and it gates only the press path in onViewPress.
     */
    private boolean clickable;
    /**
     * Set at the start of initView and used as the base for the render-time measurement.
     */
    private long mStartTime;

    @Override
    public final void initView() {
        this.mStartTime = SystemClock.elapsedRealtime();
        // The render time runs from mStartTime until this posted task runs on the root view's
        // queue; for example, a start at 1000 ms and a task at 1040 ms store 40.
        getRootView().post(new BackgroundTask() {
            @Override
            public final void doTask() {
                SplashShakePresenter.this.mSplashHelper.interactionRenderTime = SystemClock.elapsedRealtime() - SplashShakePresenter.this.mStartTime;
            }
        });
        Context context = getContext();
        // With no context the vibrator stays null, and that null is what onShake later passes to
        // HandlerUtils.vibrate.
        if (context != null) {
            this.vibrator = (Vibrator) context.getSystemService(StringDecryptKt.decryptString(new byte[]{}, 179));
        }
        ViewStub viewStub = findViewById(R.id.ksad_shake_layout);
        // ViewStub.inflate removes the stub from the hierarchy, so on a later pass the stub id is
        // gone and the inflated root is found by its own id instead.
        if (viewStub != null) {
            this.shakeRootView = (ViewGroup) viewStub.inflate();
        } else {
            this.shakeRootView = findViewById(R.id.ksad_shake_root);
        }
        // The text and shake views are looked up inside the shake root, not in the whole presenter
        // view.
        this.subText = (TextView) this.shakeRootView.findViewById(R.id.ksad_shake_action);
        KsShakeView ksShakeView = (KsShakeView) this.shakeRootView.findViewById(R.id.ksad_shake_view);
        this.shakeView = ksShakeView;
        // Taps on the shake icon go to onClick, which clicks only when the ad info allows it.
        ksShakeView.setOnClickListener(this);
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
        this.shakeView.post(new BackgroundTask() {
            @Override
            public final void doTask() {
                SplashShakePresenter.this.shakeView.startAnimation();
            }
        });
    }

    @Override
    public final void onActionTextChanged(int type, String text) {
        TextView textView = this.subText;
        if (textView != null) {
            // Type 2 shows the text unchanged; any other type puts a fixed decoded prefix in front
            // of it.
            if (type == 2) {
                textView.setText(text);
                return;
            }
            textView.setText(StringDecryptKt.decryptString(new byte[]{}, 45) + text);
        }
    }

    @Override
    public final void pauseShakeDetect() {
        // Does the same as stopShakeDetect: it unregisters the detector if one exists.
        ShakeDetector detector = this.shakeDetector;
        if (detector != null) {
            detector.unregister(getContext());
        }
    }

    @Override
    public final void initData() {
        AdInfo adInfo = AdInfoHelper.getAdInfo(this.mSplashHelper.mAdTemplate);
        SplashHelper splashHelper = this.mSplashHelper;
        this.comboModel = SplashActionInfo.create(splashHelper.mAdTemplate, adInfo, splashHelper.mApkDownloadHelper, 2);
        // Cached here, because onViewPress reads this flag instead of re-reading the template.
        this.clickable = AdTemplateHelper.isClickable(this.mSplashHelper.mAdTemplate);
        // Makes this presenter the ClickHandler for the shake view; the binder object is not kept
        // in a field.
        new ClickBinder(this.shakeView.getContext(), this.shakeView, this);
        // Registered so that action-text and state updates reach this presenter; onUnbind removes
        // it.
        this.mSplashHelper.addActionListener(this);
        TextView textView = this.subText;
        if (textView != null) {
            textView.setText(this.comboModel.getActionText());
        }
        KsShakeView ksShakeView = this.shakeView;
        if (ksShakeView != null) {
            ksShakeView.setIconStyle(this.comboModel.getIconStyle());
        }
    }

    @Override
    public final void showInteractionView() {
        // Makes the layout visible and logs the show with code 185, to both AdLogRecord and
        // TachikomaReporter, only when both the root and the helper exist.
        if (this.shakeRootView != null && this.mSplashHelper != null) {
            this.shakeRootView.setVisibility(View.VISIBLE);
            AdLogRecord.reportShowAction(this.mSplashHelper.mAdTemplate, 185, null);
            TachikomaReporter.getInstance().reportShow(185);
        }
    }

    @Override
    public final void setupShakeDetector() {
        // The threshold is re-read on each call; the first call creates the detector with this
        // presenter as its listener, and later calls only retune that same detector.
        float threshold = AdExtHelper.getShakeThreshold(this.mSplashHelper.mAdTemplate);
        ShakeDetector detector = this.shakeDetector;
        if (detector == null) {
            ShakeDetector newDetector = new ShakeDetector(threshold);
            this.shakeDetector = newDetector;
            newDetector.setShakeListener(this);
            return;
        }
        detector.setThreshold(threshold);
    }

    @Override
    public final void startShakeDetect() {
        ShakeDetector detector = this.shakeDetector;
        if (detector != null) {
            // Does nothing until setupShakeDetector has created the detector; it must also be
            // called again after onShake stops detection.
            detector.register(getContext());
        }
    }

    @Override
    public final void stopShakeDetect() {
        ShakeDetector detector = this.shakeDetector;
        if (detector != null) {
            detector.unregister(getContext());
        }
    }

    @Override
    public final void onClick(View view) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 74) + view);
        // Clicks only for the shake view itself, and only when the ad info marks that view
        // clickable; it uses the same code, 158, as onViewClick.
        if (view.equals(this.shakeView)) {
            SplashHelper splashHelper = this.mSplashHelper;
            if (splashHelper != null && splashHelper.mAdTemplate != null) {
                if (AdExtHelper.isShakeViewClickable(AdInfoHelper.getAdInfo(splashHelper.mAdTemplate))) {
                    this.mSplashHelper.handleAdClick(1, getContext(), 158, 1);
                }
            }
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        Logger2.d(StringDecoder.decode(new byte[]{}, 21), StringDecryptKt.decryptString(new byte[]{}, 47));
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
    public final void onViewPress(View view) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 171), StringDecryptKt.decryptString(new byte[]{}, 191) + this.clickable);
        // A press clicks with code 153, but only when the template was clickable at initData time.
        if (!this.clickable) {
            return;
        }
        if (this.mSplashHelper != null) {
            this.mSplashHelper.handleAdClick(1, view.getContext(), 153, 1);
        }
    }

    @Override
    public final void onViewClick(View view) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 9), StringDecryptKt.decryptString(new byte[]{}, 131) + view);
        // The same clickability check and code 158 as onClick, but without checking which view was
        // clicked.
        if (AdExtHelper.isShakeViewClickable(AdInfoHelper.getAdInfo(this.mSplashHelper.mAdTemplate))) {
            if (this.mSplashHelper != null) {
                this.mSplashHelper.handleAdClick(1, getContext(), 158, 1);
            }
        }
    }

    @Override
    public final void onShake(final double strength) {
        boolean isCurrentShowing = AdDialog.isCurrentShowing();
        // While the ad is hidden or an AdDialog is showing, the shake is ignored and detection
        // keeps running.
        if (this.mSplashHelper.mVisibilityHelper.isVisible() && !isCurrentShowing) {
            // The click is sent only when the trigger animation ends, with the shake strength
            // added to the log parameters, and the idle animation then restarts.
            this.shakeView.playTriggerAnimation(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    if (SplashShakePresenter.this.mSplashHelper != null) {
                        SplashShakePresenter.this.mSplashHelper.handleAdClickWithLog(1, SplashShakePresenter.this.getContext(), 157, 2, new SplashHelper.ClickLogCallback() {
                            @Override
                            public final void onBuildParams(@NonNull AdLogParamsBuilder adLogParamsBuilder) {
                                adLogParamsBuilder.setShakeStrength(strength);
                            }
                        });
                    }
                    SplashShakePresenter.this.shakeView.startAnimation();
                }
            });
            // Vibration and stopping detection happen at once rather than after the animation, so
            // further shakes during the animation are not delivered.
            HandlerUtils.vibrate(getContext(), this.vibrator);
            stopShakeDetect();
        }
    }
}
