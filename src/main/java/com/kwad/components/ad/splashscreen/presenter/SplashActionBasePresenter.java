package com.kwad.components.ad.splashscreen.presenter;

import com.kwad.components.ad.splashscreen.SplashHelper;
import com.kwad.sdk.core.i.c;
import com.kwad.sdk.mvp.Presenter;

/**
 * Base of the splash's interaction presenters (shake, shake and slide): on bind it sets up the views, their
 * data and the shake detector, shows the views and starts their animations; the shake detector runs while the
 * page is visible and pauses while it is not.
 */
public abstract class SplashActionBasePresenter extends Presenter {
    protected SplashHelper mSplashHelper;

    private final c visibleListener = new c() {
        @Override
        public void aJ() {
            startShakeDetect();
        }

        @Override
        public void aK() {
            pauseShakeDetect();
        }
    };

    @Override
    public void onBind() {
        super.onBind();
        mSplashHelper = (SplashHelper) getCallerContext();
        initView();
        initData();
        setupShakeDetector();
        showInteractionView();
        startAnimations();
        mSplashHelper.mVisibilityHelper.addVisibleListener(visibleListener);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (mSplashHelper != null) {
            mSplashHelper.mVisibilityHelper.removeVisibleListener(visibleListener);
        }
        stopShakeDetect();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void setupShakeDetector();

    public abstract void showInteractionView();

    public abstract void startAnimations();

    public abstract void startShakeDetect();

    public abstract void stopShakeDetect();

    public abstract void pauseShakeDetect();
}
