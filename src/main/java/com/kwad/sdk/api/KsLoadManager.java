package com.kwad.sdk.api;

import androidx.annotation.NonNull;

import java.util.List;

/** The SDK's public load API: the host asks for ads of a scene and gets them (or an error) on the main thread. */
public interface KsLoadManager {

    void loadBannerAd(KsScene scene, @NonNull BannerAdListener listener);

    void loadNativeAd(KsScene scene, @NonNull NativeAdListener listener);

    /** Native ads from a server-bid response (the JSON the host got from its own bidding). */
    void loadNativeAd(String adResponseJson, @NonNull NativeAdListener listener);

    void loadSplashScreenAd(KsScene scene, @NonNull SplashScreenAdListener listener);

    void loadFullScreenVideoAd(KsScene scene, @NonNull FullScreenVideoAdListener listener);

    void loadRewardVideoAd(KsScene scene, @NonNull RewardVideoAdListener listener);

    /** The loads below have no page in this SDK yet: each answers "no ad" (NetworkError.EMPTY) on the main thread. */
    void loadInterstitialAd(KsScene scene, @NonNull InterstitialAdListener listener);

    void loadDrawAd(KsScene scene, @NonNull DrawAdListener listener);

    interface BannerAdListener {
        void onError(int code, String msg);

        void onBannerAdLoad(KsBannerAd ad);
    }

    interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }
}
