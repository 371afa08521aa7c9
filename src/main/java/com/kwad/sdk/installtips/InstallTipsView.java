/*
 * Builds and animates a single install or launch reminder card for one ad. It inflates either a
 * bottom layout (install mode with bottom style) or a top layout, binds the icon, shortened app
 * name and button text, then slides in from the right edge or from above once attached. Dismissal,
 * whether by click, by the 10 s timer or by InstallTipsManager, slides the card out, removes it at
 * animation end and clears the manager's tracked tip. Clicks report ad log events by mode and
 * re-show flag, and the install button starts APK installation from the download path.
 */
package com.kwad.sdk.installtips;

import app.logging.Log2;
import app.util.codec.StringDecryptKt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.commercial.install.AdEventReporter;
import com.kwad.sdk.context.ContextUtils2;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.PackageListUtils;
import com.u.boh.StringDecoder;

/**
 * The choice between the bottom and top layout, animation axis and slide distance is always made
 * by the same test, isInstallMode && isBottomStyle, so these parts must stay in step.
 */
public final class InstallTipsView implements View.OnClickListener {
    @NonNull
    private final Context mContext;
    @NonNull
    private final AdTemplate mAdTemplate;
    private final AdInfo mAdInfo;
    private final boolean isInstallMode;
    private final boolean isBottomStyle;
    @NonNull
    private View mRootView;
    private boolean isReShow;

    private ImageView iconView;
    private TextView contentText;
    private Button installButton;
    private View closeButton;

    /**
     * slideDistanceY is set only by addToTopLayout and slideDistanceX only by addToBottomLayout;
     * the unused one stays 0. Both are needed by the enter and exit animators.
     */
    private int slideDistanceY;
    private int slideDistanceX;

    /**
     * inflateRootView must run before bindContent because bindContent uses the child views it
     * looks up; isReShow is not read during inflation, so setting it afterward is harmless.
     */
    public InstallTipsView(@NonNull Context context, @NonNull AdTemplate adTemplate, boolean isInstallMode, boolean isBottomStyle, boolean isReShow) {
        this.mContext = context;
        this.mAdTemplate = adTemplate;
        this.mAdInfo = AdInfoHelper.getAdInfo(adTemplate);
        this.isInstallMode = isInstallMode;
        this.isBottomStyle = isBottomStyle;
        this.mRootView = inflateRootView();
        this.isReShow = isReShow;
        bindContent();
    }

    @SuppressLint("InflateParams")
    private View inflateRootView() {
        if (isInstallMode && isBottomStyle) {
            mRootView = ContextUtils2.inflate(mContext, R.layout.ksad_install_tips_bottom, null);
        } else {
            mRootView = ContextUtils2.inflate(mContext, R.layout.ksad_install_tips, null);
        }

        // 设置view 阴影
        float elevation = mContext.getResources().getDimension(R.dimen.ksad_install_tips_card_elevation);
        ViewCompat.setElevation(mRootView, elevation);
        closeButton = mRootView.findViewById(R.id.ksad_install_tips_close);
        iconView = mRootView.findViewById(R.id.ksad_install_tips_icon);
        contentText = mRootView.findViewById(R.id.ksad_install_tips_content);
        installButton = mRootView.findViewById(R.id.ksad_install_tips_install);
        return mRootView;
    }

    /**
     * A card that already has a parent is left untouched, so repeated calls neither add it twice
     * nor start another timer. The 10 s timer calls dismiss, which does nothing if the card was
     * already removed.
     */
    public final void attachTo(@NonNull FrameLayout parent) {
        // 已添加的直接返回
        if (mRootView.getParent() != null) {
            return;
        }
        if (isInstallMode && isBottomStyle) {
            addToBottomLayout(parent);
        } else {
            addToTopLayout(parent);
        }
        // 10秒后自动关闭
        mRootView.postDelayed(new BackgroundTask() {
            @Override
            public final void doTask() {
                dismiss();
            }
        }, 10 * 1000);
    }

    /**
     * Slide distance is card height plus top margin, so the card starts fully above the parent.
     * Example: 80 px height and 8 px margin give a slide distance of 88, so translationY starts at
     * -88. Existing FrameLayout params are reused; otherwise the card is full width at tipsHeight.
     */
    private void addToTopLayout(@NonNull FrameLayout parent) {
        final int tipsHeight = mContext.getResources().getDimensionPixelSize(R.dimen.ksad_install_tips_card_height);
        final int tipsMargin = mContext.getResources().getDimensionPixelSize(R.dimen.ksad_install_tips_card_margin);
        slideDistanceY = tipsHeight + tipsMargin;

        FrameLayout.LayoutParams params;
        ViewGroup.LayoutParams layoutParams = this.mRootView.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            params = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        } else {
            // 宽度全屏
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tipsHeight);
        }
        // 放置在父布局顶部
        params.gravity = Gravity.TOP;
        params.leftMargin = tipsMargin;
        params.rightMargin = tipsMargin;
        params.topMargin = tipsMargin;
        mRootView.setTranslationY(-slideDistanceY);
        parent.addView(mRootView, params);
        show();
    }

    private void addToBottomLayout(@NonNull FrameLayout parent) {
        int screenWidth = PackageListUtils.getScreenWidth(mContext);
        int tipsLeftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.ksad_install_tips_bottom_margin_left);
        int tipsBottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.ksad_install_tips_bottom_margin_bottom);
        int tipsHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.ksad_install_tips_bottom_height);

        // Starting translation pushes the card to the screen's right edge. Example: 1080 px width
        // and a 40 px left margin give 1040. The right margin of 0 lets the card reach that edge.
        slideDistanceX = screenWidth - tipsLeftMargin;

        FrameLayout.LayoutParams params;
        ViewGroup.LayoutParams layoutParams = this.mRootView.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            params = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        } else {
            // 宽度全屏
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tipsHeight);
        }
        // 放置在父布局底部
        params.gravity = Gravity.BOTTOM;
        params.leftMargin = tipsLeftMargin;
        params.rightMargin = 0;
        params.bottomMargin = tipsBottomMargin;
        mRootView.setTranslationX(slideDistanceX);
        parent.addView(mRootView, params);
        show();
    }

    private void bindContent() {
        // The button label depends only on isInstallMode, with one decoded string for install mode
        // and another for launch mode.
        String buttonText = isInstallMode ? StringDecryptKt.decrypt(new byte[]{}, 22) : StringDecoder.decode(new byte[]{}, 106);
        installButton.setText(buttonText);
        closeButton.setOnClickListener(this);
        installButton.setOnClickListener(this);

        String appIcon = AdInfoUtils.getAppIconOrPortraitUrl(AdInfoHelper.getAdInfo(mAdTemplate));
        KSImageLoader.loadAppIcon(iconView, appIcon, mAdTemplate, 8);

        String appName = AdInfoUtils.getAppName(AdInfoHelper.getAdInfo(mAdTemplate));
        String substring = appName;
        // Names of 8 or more characters keep their first 7 characters plus a decrypted suffix. A
        // 10-character name becomes 7 characters plus the suffix, while a 7-character name is used
        // unchanged. A null name from getAppName would throw here.
        if (appName.length() >= 8) {
            substring = appName.substring(0, 7) + StringDecryptKt.decrypt(new byte[]{}, 45);
        }
        // The format resource is chosen by mode, with the possibly shortened name as its argument.
        final String format = mContext.getString(isInstallMode ? R.string.ksad_install_tips : R.string.ksad_launch_tips, substring);

        contentText.setText(format);
    }

    /**
     * Animates from the offset set in addToTopLayout or addToBottomLayout back to 0 over 300 ms.
     */
    private void show() {
        Animator animator;
        if (isInstallMode && isBottomStyle) {

            animator = ObjectAnimator.ofFloat(mRootView, View.TRANSLATION_X, slideDistanceX, 0);
        } else {
            animator = ObjectAnimator.ofFloat(mRootView, View.TRANSLATION_Y, -slideDistanceY, 0);
        }
        animator.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.1f, 0.27f, 0.87f));
        animator.setDuration(300);
        animator.start();
    }

    /**
     * The parent is captured before animating so the end listener can remove the view. The manager
     * is reset immediately, not at animation end, so a new tip can be created while this one
     * slides out. A second dismiss during the exit animation starts another animation, because the
     * view is still attached.
     */
    public final void dismiss() {
        if (mRootView.getParent() == null) {
            return;
        }
        final ViewGroup parent = (ViewGroup) mRootView.getParent();
        final Animator animator = createSlideAnimator(mRootView);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                parent.removeView(mRootView);
            }
        });
        animator.start();
        InstallTipsManager.getInstance().resetCurrentTips();
    }

    /**
     * Mirrors show in reverse: from 0 to the off-screen offset over 260 ms with a different curve.
     */
    private Animator createSlideAnimator(View view) {
        Animator animator;
        if (isInstallMode && isBottomStyle) {
            animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, slideDistanceX);
        } else {
            animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, -slideDistanceY);
        }
        animator.setInterpolator(PathInterpolatorCompat.create(0, 0.42f, 0.85f, 0.64f));
        animator.setDuration(260);
        return animator;
    }

    /**
     * Every click dismisses first. In install mode the install button reports subtype 29 with
     * count 23 for a re-show, or click 45 otherwise. It then installs the APK, reporting error
     * code 100003 on failure, or status 1 and an install click on success. The return skips button
     * event 47, which only launch mode reaches, after a launch report when the app is launchable.
     * The close button reports subtype 69 level 1 or click 46 in install mode, and button 48 in
     * launch mode.
     */
    @Override
    public final void onClick(final View v) {
        dismiss();
        if (v.getId() == R.id.ksad_install_tips_install) {
            if (isInstallMode) {
                if (isReShow) {
                    final AdLogParamsBuilder adLogParamsBuilder = new AdLogParamsBuilder();
                    adLogParamsBuilder.setSubType(29);
                    adLogParamsBuilder.setCount(23);
                    AdLogRecord.report(mAdTemplate, null, adLogParamsBuilder);
                } else {
                    AdLogRecord.reportClick(mAdTemplate, 45);
                }
                AppUtils.installApk(AdInfoUtils.getDownloadFilePath(mAdInfo), new AppUtils.InstallCallback() {
                    @Override
                    public final void onError(Throwable throwable) {
                        AdEventReporter.reportInstallError(mAdTemplate, 100003, Log2.stackTraceOf(throwable));
                    }

                    @Override
                    public final void onSuccess() {
                        AdLogRecord.reportStatus(mAdTemplate, 1);
                        AdEventReporter.reportInstallApkClick(mAdTemplate);
                    }
                });
                return;
            } else if (AppUtils.isAppLaunchable(mContext, AdInfoUtils.getAppPackageName(mAdInfo))) {
                AdLogRecord.reportLaunch(mAdTemplate);
            }
            AdLogRecord.reportButton(mAdTemplate, 47);
        } else if (v.getId() == R.id.ksad_install_tips_close) {
            if (isInstallMode) {
                if (isReShow) {
                    final AdLogParamsBuilder adLogParamsBuilder = new AdLogParamsBuilder();
                    adLogParamsBuilder.setSubType(69);
                    adLogParamsBuilder.setCount(23);
                    adLogParamsBuilder.setLevel(1);
                    AdLogRecord.report(mAdTemplate, null, adLogParamsBuilder);
                } else {
                    AdLogRecord.reportClick(mAdTemplate, 46);
                }
            } else {
                AdLogRecord.reportButton(mAdTemplate, 48);
            }
        }
    }
}
