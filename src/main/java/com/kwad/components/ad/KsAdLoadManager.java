/*
 * Routes the host's load calls by ad type to each type's static loader, and is also the entry
 * those loaders use to send their requests to the cache dispatcher and to register the ads they
 * get back. Draw-ad loads make no request and are answered with the empty-result error. Each
 * loaded ad goes into the weak ad cache. Those that hold an ad template are also attached to the
 * push-ad manager.
 */
package com.kwad.components.ad;

import androidx.annotation.NonNull;

import com.kwad.components.ad.banner.BannerAdLoader;
import com.kwad.components.ad.fullscreen.FullscreenAdLoader;
import com.kwad.components.ad.interstitial.InterstitialAdLoader;
import com.kwad.components.ad.nativead.NativeAdLoader;
import com.kwad.components.ad.push.AdPushManager;
import com.kwad.components.ad.reward.RewardAdLoader;
import com.kwad.components.ad.splashscreen.SplashAdLoader;
import com.kwad.components.core.cache.AdCacheDispatcher;
import com.kwad.components.core.cache.WeakAdCache;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;

import java.util.List;

/**
 * The SDK's {@link KsLoadManager}: the host's load calls go to the ad type's loader, and the loaders send their
 * requests here; the loaded ads are remembered weakly so the cache does not hand them out twice, and a push ad
 * may follow each of them once it closes.
 */
public final class KsAdLoadManager implements KsLoadManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    private static volatile KsAdLoadManager instance;

    private KsAdLoadManager() {
    }

    /**
     * Creates the single instance on first use. The second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static KsAdLoadManager getInstance() {
        if (instance == null) {
            synchronized (KsAdLoadManager.class) {
                if (instance == null) {
                    instance = new KsAdLoadManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadBannerAd(KsScene scene, @NonNull BannerAdListener listener) {
        BannerAdLoader.loadBannerAd(scene, listener);
    }

    @Override
    public void loadNativeAd(KsScene scene, @NonNull NativeAdListener listener) {
        NativeAdLoader.loadNativeAd(scene, listener);
    }

    /**
     * Builds native ads from an ad response the host already holds as JSON, rather than from a
     * scene.
     */
    @Override
    public void loadNativeAd(String adResponseJson, @NonNull NativeAdListener listener) {
        NativeAdLoader.loadNativeAd(adResponseJson, listener);
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, @NonNull SplashScreenAdListener listener) {
        SplashAdLoader.loadSplashScreenAd(scene, listener);
    }

    @Override
    public void loadInterstitialAd(KsScene scene, @NonNull InterstitialAdListener listener) {
        InterstitialAdLoader.loadInterstitialAd(scene, listener);
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, @NonNull FullScreenVideoAdListener listener) {
        FullscreenAdLoader.loadFullScreenVideoAd(scene, listener);
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, @NonNull RewardVideoAdListener listener) {
        RewardAdLoader.loadRewardVideoAd(scene, listener);
    }

    @Override
    public void loadDrawAd(KsScene scene, @NonNull final DrawAdListener listener) {
        // The error is known at once but still goes through the main thread, so the listener hears
        // it on that thread like the other loaders' errors.
        noAd(new BackgroundTask() {
            @Override
            public void doTask() {
                listener.onError(NetworkError.EMPTY.errorCode, NetworkError.EMPTY.msg);
            }
        });
    }

    /** The SDK has no page for these ad types: the load answers "no ad" on the main thread. */
    private static void noAd(BackgroundTask answer) {
        HandlerUtils.runOnUiThread(answer);
    }

    /**
     * Entry used by SceneAdLoader and the other loaders. The request model carries its own result
     * callback.
     */
    public void loadAd(AdRequestModel adRequestModel) {
        AdCacheDispatcher.getInstance().loadAd(adRequestModel);
    }

    /**
     * Every ad goes into the weak cache. Only AdTemplateHolder ads, such as PageOpeningAd
     * subclasses and BannerAdImpl, are attached for push ads. A null list throws
     * NullPointerException.
     */
    public void addAds(List<?> ads) {
        for (Object ad : ads) {
            WeakAdCache.getInstance().add(ad);
            if (ad instanceof AdTemplateHolder) {
                AdPushManager.getInstance().attachAd((AdTemplateHolder) ad);
            }
        }
    }
}
