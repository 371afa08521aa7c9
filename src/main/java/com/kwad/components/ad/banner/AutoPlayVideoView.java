/*
 * Drives a banner ad's video from the view's window lifecycle. Attaching, or finishing a temporary
 * detach, starts a repeating visibility check; detaching, or starting a temporary detach, stops
 * it. The check runs as message 1 on a weak handler every 500 ms. While the anchor view passes
 * ViewUtils.isVisible with 30 and started is false, each tick calls startPlay; when it fails that
 * check, the tick calls onNotVisible. startPlay then chooses between starting at once and showing
 * a small centered player, based on the play config, the ad's banner autoplay flags and the
 * network state.
 */
package com.kwad.components.ad.banner;

import app.util.codec.StringDecryptKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.components.core.video.BaseVideoView;
import com.kwad.components.core.video.callback.VideoPlayCallback;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.VideoViewListener;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.ViewUtils;
import com.kwad.sdk.utils.WeakHandler;
import com.u.boh.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint({"ViewConstructor"})
public final class AutoPlayVideoView extends BaseVideoView implements WeakHandler.HandlerCallback {
    // The weak handler routes its messages back to handleMessage through this callback, and what 1
    // is the only message handled.
    private final WeakHandler handler = new WeakHandler(this);
    private final KsAdVideoPlayConfig playConfig;
    private View anchorView;
    // Starts true, so the first attach starts the check. getAndSet lets each start or stop act
    // only on a real transition, so repeated lifecycle callbacks neither post duplicate ticks nor
    // release twice.
    private final AtomicBoolean paused;
    // When true, stopping the check releases the player; when false, it only pauses it. This class
    // sets it to true and never changes it.
    private boolean releaseOnDetach;
    private boolean started;

    public AutoPlayVideoView(Context context, AdTemplate adTemplate, @NonNull VideoViewListener videoViewListener, KsAdVideoPlayConfig ksAdVideoPlayConfig) {
        super(context, adTemplate, videoViewListener);
        this.paused = new AtomicBoolean(true);
        this.releaseOnDetach = true;
        // Visibility is measured on the anchor, which defaults to this view itself.
        this.anchorView = this;
        this.playConfig = ksAdVideoPlayConfig;
    }

    // Only the stopped-to-running transition posts the first tick. A second call while running
    // does nothing, because getAndSet(false) then returns false.
    private void startChecking() {
        if (this.paused.getAndSet(false)) {
            Logger2.info(StringDecryptKt.decryptString(new byte[]{}, 43), StringDecryptKt.decryptString(new byte[]{}, 147));
            this.handler.sendEmptyMessage(1);
        }
    }

    private void stopChecking() {
        if (!this.paused.getAndSet(true)) {
            Logger2.info(StringDecoder.decryptString(new byte[]{}, 249), StringDecoder.decryptString(new byte[]{}, 210));
            // Removing pending messages ends the loop; otherwise the delayed tick would keep
            // rescheduling itself after detach.
            this.handler.removeCallbacksAndMessages(null);
            if (this.releaseOnDetach) {
                release();
            } else {
                this.player.pause();
            }
        }
    }

    // A KSAdVideoPlayConfigImpl setting wins over the ad's own flags: type 1 plays on any
    // connection, 2 only on Wi-Fi, 3 never. Without a type, a non-zero data-flow value picks any
    // network when data-flow auto start is on, else Wi-Fi. Otherwise the ad's banner flags decide,
    // and with neither flag set the result is false. Example: type 2 while on mobile data returns
    // false.
    private boolean shouldAutoPlay() {
        KsAdVideoPlayConfig ksAdVideoPlayConfig = this.playConfig;
        if (ksAdVideoPlayConfig instanceof KSAdVideoPlayConfigImpl) {
            KSAdVideoPlayConfigImpl kSAdVideoPlayConfigImpl = (KSAdVideoPlayConfigImpl) ksAdVideoPlayConfig;
            if (kSAdVideoPlayConfigImpl.getVideoAutoPlayType() == 1) {
                return NetworkUtils.isNetworkConnected(this.mContext);
            }
            if (kSAdVideoPlayConfigImpl.getVideoAutoPlayType() == 2) {
                return NetworkUtils.isWifiConnected(this.mContext);
            }
            if (kSAdVideoPlayConfigImpl.getVideoAutoPlayType() == 3) {
                return false;
            }
            if (kSAdVideoPlayConfigImpl.getDataFlowAutoStartValue() != 0) {
                if (kSAdVideoPlayConfigImpl.isDataFlowAutoStart()) {
                    return NetworkUtils.isNetworkConnected(this.mContext);
                }
                return NetworkUtils.isWifiConnected(this.mContext);
            }
        }
        AdInfo adInfo = this.mAdInfo;
        if (AdInfoUtils.isBannerAutoPlayEnabled(adInfo)) {
            return NetworkUtils.isNetworkConnected(this.mContext);
        }
        if (AdInfoUtils.isBannerAutoPlayWifiOnly(adInfo)) {
            return NetworkUtils.isWifiConnected(this.mContext);
        }
        return false;
    }

    @Override // com.kwad.sdk.utils.WeakHandler.HandlerCallback
    public final void handleMessage(Message message) {
        // A tick arriving after destruction is dropped without rescheduling, which ends the loop.
        if (this.isDestroyed) {
            return;
        }
        if (message.what == 1) {
            if (ViewUtils.isVisible(this.anchorView, 30)) {
                if (!this.started) {
                    startPlay();
                }
            } else {
                onNotVisible();
            }
            // Reschedules whether or not the view was visible, so visibility keeps being polled
            // until stopChecking removes the messages.
            this.handler.sendEmptyMessageDelayed(1, 500L);
        }
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.info(StringDecryptKt.decryptString(new byte[]{}, 75), StringDecryptKt.decryptString(new byte[]{}, 3));
        startChecking();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.info(StringDecryptKt.decryptString(new byte[]{}, 60), StringDecryptKt.decryptString(new byte[]{}, 148));
        stopChecking();
    }

    @Override // android.view.View
    public final void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        Logger2.info(StringDecoder.decryptString(new byte[]{}, 236), StringDecryptKt.decryptString(new byte[]{}, 154));
        startChecking();
    }

    @Override // android.view.View
    public final void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        Logger2.info(StringDecoder.decryptString(new byte[]{}, 200), StringDecoder.decryptString(new byte[]{}, 125));
        stopChecking();
    }

    @Override // android.view.View
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
    }

    @Override // android.view.View
    public final void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
    }

    // From idle, it notifies the callback, falls back to handleNoNetwork when offline, and
    // prepares the video. It then starts when destroyed, when shouldAutoPlay allows it, or when
    // the video is cached. In any other case it hides the cover and shrinks the player container
    // to 60 by 60. A paused or completed player is restarted instead, and any other state is left
    // untouched.
    @Override
    public final void startPlay() {
        if (this.player.isIdle()) {
            VideoPlayCallback callback = this.videoPlayCallback;
            if (callback != null) {
                callback.onStart();
            }
            if (!NetworkUtils.isNetworkConnected(this.mContext)) {
                handleNoNetwork();
                return;
            }
            prepareVideoPlay();
            if (this.isDestroyed) {
                prepareStart();
                this.player.start();
            } else if (shouldAutoPlay()) {
                prepareStart();
                this.player.start();
            } else if (this.isCached) {
                prepareStart();
                this.player.start();
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(60, 60);
                // Rule 13 is RelativeLayout.CENTER_IN_PARENT and -1 is RelativeLayout.TRUE, so the
                // 60 by 60 container sits in the middle.
                layoutParams.addRule(13, -1);
                this.coverView.setVisibility(View.GONE);
                this.playerContainer.setLayoutParams(layoutParams);
                showCenteredPlayer();
            }
        } else if (this.player.isPaused() || this.player.isCompleted()) {
            prepareStart();
            this.player.restart();
        }
    }
}
