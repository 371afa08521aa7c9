package com.kwad.components.ad.splashscreen;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.ad.click.AdClickHandler;
import com.kwad.components.core.ad.click.ApkDownloadHelper;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.i.c;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.bv;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The splash page's shared state, the caller context its presenters bind to: the ad, the page's root view,
 * whether the page is visible, the host's listener; and what the presenters do on the page: a click on the
 * ad (logged with the element that took it, then opened by {@link AdClickHandler}), the skip and the end.
 */
public class SplashHelper {
    /** States told to the action listeners. */
    public static final int STATE_CLICKED = 1;
    public static final int STATE_SKIPPED = 2;
    public static final int STATE_ENDED = 3;

    public AdTemplate mAdTemplate;
    public ApkDownloadHelper mApkDownloadHelper;
    public ViewGroup mRootContainer;
    public final VisibilityHelper mVisibilityHelper = new VisibilityHelper();
    public long interactionRenderTime;
    public final bv mTimerHelper = new bv();
    /** The splash's video view; none while the splash shows a picture (the tree has no splash video player). */
    @Nullable
    public VideoView mVideoView;
    /** The seconds left on the skip button's countdown. */
    public int skipLeftSecond;
    @Nullable
    public KsSplashScreenAd.SplashScreenAdInteractionListener mAdListener;
    private final List<SplashActionListener> actionListeners = new CopyOnWriteArrayList<>();
    private boolean ended;

    public SplashHelper(AdTemplate adTemplate, ViewGroup rootContainer) {
        mAdTemplate = adTemplate;
        mRootContainer = rootContainer;
        mApkDownloadHelper = new ApkDownloadHelper(adTemplate);
    }

    /** Adds the fields a click's log needs beyond the clicked element. */
    public interface ClickLogCallback {
        void onBuildParams(@NonNull AdLogParamsBuilder adLogParamsBuilder);
    }

    /** Whether a slide anywhere on the slide area (not only over its button) opens the ad. */
    public static boolean isSlideAreaClickable(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.fullScreenClickSwitch == 1;
    }

    /** Whether the splash shows its full-screen action bar (the click button switch). */
    public static boolean isClickButtonShown(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.splashShowClickButtonSwitch == 1;
    }

    /** Whether the skip button (and its preload tips) sit top right rather than top left: skip button position 0. */
    public static boolean isSkipOnRight(AdInfo adInfo) {
        return adInfo == null || adInfo.adSplashInfo == null || adInfo.adSplashInfo.skipButtonPosition == 0;
    }

    public void onCountdown(int skipLeftSecond) {
        this.skipLeftSecond = skipLeftSecond;
    }

    public void addActionListener(SplashActionListener listener) {
        actionListeners.add(listener);
    }

    public void removeActionListener(SplashActionListener listener) {
        actionListeners.remove(listener);
    }

    private void notifyState(int state) {
        for (SplashActionListener listener : actionListeners) {
            listener.onStateChanged(state);
        }
    }

    public void handleAdClick(int actionType, Context context, int itemType, int clickType) {
        handleAdClickWithLog(actionType, context, itemType, clickType, null);
    }

    /** A click on the ad: actionType, the element's itemType and the clickType (1 tap, 2 gesture) go in its log. */
    public void handleAdClickWithLog(int actionType, Context context, int itemType, int clickType, @Nullable ClickLogCallback callback) {
        if (context == null || ended) {
            return;
        }
        AdLogParamsBuilder builder = new AdLogParamsBuilder().setSubType(itemType);
        builder.getLog().actionType = actionType;
        builder.getLog().itemType = itemType;
        builder.getLog().clickType = clickType;
        if (callback != null) {
            callback.onBuildParams(builder);
        }
        AdLogRecord.report(mAdTemplate, null, builder);
        AdClickHandler.handleClick(new AdClickHandler.ClickParams(context, mAdTemplate));
        if (mAdListener != null) {
            mAdListener.onAdClicked();
        }
        notifyState(STATE_CLICKED);
    }

    /** The user skipped the splash: the host hears it, then the splash ends. */
    public void onSkip() {
        if (ended) {
            return;
        }
        if (mAdListener != null) {
            mAdListener.onSkippedAd();
        }
        notifyState(STATE_SKIPPED);
        onShowEnd();
    }

    /** The splash's time is over (or it was skipped): the host hears it once. */
    public void onShowEnd() {
        if (ended) {
            return;
        }
        ended = true;
        if (mAdListener != null) {
            mAdListener.onAdShowEnd();
        }
        notifyState(STATE_ENDED);
    }

    /** Whether the splash page is visible; tells its listeners when that changes. */
    public static final class VisibilityHelper {
        private final List<c> listeners = new CopyOnWriteArrayList<>();
        private boolean visible;

        public boolean isVisible() {
            return visible;
        }

        public void addVisibleListener(c listener) {
            listeners.add(listener);
            if (visible) {
                listener.aJ();
            }
        }

        public void removeVisibleListener(c listener) {
            listeners.remove(listener);
        }

        public void setVisible(boolean visible) {
            if (this.visible == visible) {
                return;
            }
            this.visible = visible;
            for (c listener : listeners) {
                if (visible) {
                    listener.aJ();
                } else {
                    listener.aK();
                }
            }
        }
    }
}
