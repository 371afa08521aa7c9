// Stand-in for the Pangle (CSJ) ad SDK: the loader of this stand-in. No ad network is reachable here, so every
// request is answered on the main thread with the SDK's "no ad" error, which the app's failure paths handle.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

final class NoFillAdNative implements TTAdNative {
    static final int ERROR_NO_AD = 20001;
    static final String MESSAGE = "no ad: stand-in without an ad network";

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        handler.post(() -> listener.onError(ERROR_NO_AD, MESSAGE));
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        handler.post(() -> listener.onError(ERROR_NO_AD, MESSAGE));
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        handler.post(() -> listener.onError(ERROR_NO_AD, MESSAGE));
    }

    @Override
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        handler.post(() -> listener.onError(ERROR_NO_AD, MESSAGE));
    }

    @Override
    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        handler.post(() -> listener.onError(ERROR_NO_AD, MESSAGE));
    }

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        handler.post(() -> listener.onSplashLoadFail(new CSJAdError(ERROR_NO_AD, MESSAGE)));
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        handler.post(() -> listener.onError(ERROR_NO_AD, MESSAGE));
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        handler.post(() -> listener.onError(ERROR_NO_AD, MESSAGE));
    }
}
