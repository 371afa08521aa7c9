/*
 * Loads banner ads. loadBannerAd checks SDK initialization, sets up the scene (ad count from
 * config, ad style 5) and sends a request through KsAdLoadManager. The result callback keeps only
 * templates with material type 1 or image material. It reports an empty-result error when none
 * remain, and otherwise wraps the result in a BannerAdImpl. Image ads are handed to the listener
 * at once, while other ads first go through VideoPreCacher. Listener calls are routed through
 * HandlerUtils UI-thread tasks.
 */
package com.kwad.components.ad.banner;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.banner.precache.PreCacheCallback;
import com.kwad.components.ad.banner.precache.VideoPreCacher;
import com.kwad.components.core.animation.SceneConfigManager;
import com.kwad.components.core.request.RequestCallback;
import com.kwad.components.core.request.ResultCallback;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.action.SceneCommercialReporter;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.report.ReportHelper;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class BannerAdLoader {
    /**
     * Holds the scene of the latest load that passed the initialization check. It is static, so
     * each such load overwrites it for every caller.
     */
    public static KsScene currentScene;

    public static void notifyBannerLoaded(AdTemplate adTemplate, KsLoadManager.BannerAdListener bannerAdListener, KsBannerAd ksBannerAd) {
        postBannerAdLoad(bannerAdListener, ksBannerAd);
    }

    /**
     * Raw-typed entry point that the anonymous result callback uses to reach filterValidTemplates.
     */
    public static List getValidTemplates(SceneImpl sceneImpl, List list) {
        return filterValidTemplates(sceneImpl, list);
    }

    @NonNull
    private static List<AdTemplate> filterValidTemplates(SceneImpl sceneImpl, List<AdTemplate> list) {
        ArrayList arrayList = new ArrayList();
        if (list.isEmpty()) {
            return arrayList;
        }
        for (AdTemplate adTemplate : list) {
            if (adTemplate != null) {
                if (adTemplate.mAdScene == null) {
                    adTemplate.mAdScene = sceneImpl;
                }
                AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
                if (1 == AdInfoUtils.getMaterialType(adInfo)) {
                    arrayList.add(adTemplate);
                } else if (AdInfoUtils.isImageMaterialFeature(adInfo)) {
                    arrayList.add(adTemplate);
                }
            }
        }
        return arrayList;
    }

    public static void loadBannerAd(KsScene ksScene, @NonNull final KsLoadManager.BannerAdListener bannerAdListener) {
        if (!KsAdSDKImpl.get().isInitialized()) {
            Logger2.error(StringDecoder.decryptString(new byte[]{}, 217), StringDecryptKt.decryptString(new byte[]{}, 71));
            // When the SDK is not initialized, the EMPTY error code goes to the listener on the UI
            // thread and no request is made.
            HandlerUtils.runOnUiThread(new BackgroundTask() {
                @Override
                public final void doTask() {
                    bannerAdListener.onError(NetworkError.EMPTY.errorCode, NetworkError.EMPTY.msg + StringDecryptKt.decryptString(new byte[]{}, 64));
                }
            });
            return;
        }
        // The ad count comes from config and overrides whatever the caller set on the scene.
        ksScene.setAdNum(ConfigHelper.getBannerAdNum());
        currentScene = ksScene;
        final SceneImpl covert = SceneImpl.covert(ksScene);
        SceneCommercialReporter.reportScene(covert);
        final boolean isFlagEnabled = SceneConfigManager.getInstance().isEnabled(covert, StringDecryptKt.decryptString(new byte[]{}, 178));
        // Style 5 is set on the converted scene before ImpInfo is built from it, so the request
        // carries that style.
        covert.setAdStyle(5);
        KsAdLoadManager.getInstance().loadAd(new AdRequestModel.Builder().setImpInfo(new ImpInfo(covert)).setFlag(isFlagEnabled).setRequestCallback(new RequestCallback() {
            @Override
            @WorkerThread
            public final void onRequestStart() {
            }
        }).setResultCallback(new ResultCallback() {
            @Override
            public final void onAdResult(@NonNull AdResultData adResultData, boolean z) {
                final List filterValidTemplates = BannerAdLoader.getValidTemplates(covert, adResultData.getAdTemplateList());
                if (filterValidTemplates.isEmpty()) {
                    // Uses the response's test error message when it is non-empty, else the
                    // standard empty-result message.
                    onError(NetworkError.EMPTY.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.EMPTY.msg : adResultData.testErrorMsg);
                    ReportHelper.report(StringDecoder.decryptString(new byte[]{}, 161), StringDecoder.decryptString(new byte[]{}, 46));
                    return;
                }
                final AdVideoPreCacheConfig obtainVideoPreCacheConfig = AdResultData.obtainVideoPreCacheConfig(adResultData, ConfigHelper.getVideoPreCacheValue());
                final AdTemplate adTemplate = (AdTemplate) filterValidTemplates.get(0);
                new BannerAdImpl(adResultData);
                SceneCommercialReporter.reportSceneAdNum(covert, filterValidTemplates.size());
                final BannerAdImpl bannerAdImpl = new BannerAdImpl(adResultData);
                final KsBannerAd ksBannerAd = bannerAdImpl;
                ConfigHelper.isBannerVideoPreCacheEnabled();
                AdTemplate adTemplate2 = bannerAdImpl.getAdTemplate();
                // The path depends on the BannerAdImpl's own template: image material is delivered
                // now, and anything else waits for the precache attempt.
                if (AdInfoUtils.isImageMaterialFeature(AdInfoHelper.getAdInfo(adTemplate2))) {
                    BannerAdLoader.notifyBannerLoaded(adTemplate, bannerAdListener, bannerAdImpl);
                } else {
                    VideoPreCacher.preCache(adTemplate2, obtainVideoPreCacheConfig, new PreCacheCallback() {
                        @Override
                        public final void onCacheSuccess() {
                            Logger2.debug(StringDecoder.decryptString(new byte[]{}, 253), StringDecryptKt.decryptString(new byte[]{}, 158));
                            BannerAdLoader.notifyBannerLoaded(adTemplate, bannerAdListener, ksBannerAd);
                        }

                        // A failed precache still delivers the ad, so caching only delays delivery
                        // and does not block it.
                        @Override
                        public final void onCacheFailed() {
                            BannerAdLoader.notifyBannerLoaded(adTemplate, bannerAdListener, ksBannerAd);
                        }
                    });
                }
                Logger2.debug(StringDecoder.decryptString(new byte[]{}, 183), StringDecoder.decryptString(new byte[]{}, 176));
            }

            @Override
            public final void onError(int i, String str) {
                if (i != NetworkError.EMPTY.errorCode) {
                    NetworkError fallbackError = NetworkError.FAILURE;
                }
                HandlerUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        Logger2.debug(StringDecoder.decryptString(new byte[]{}, 217), StringDecryptKt.decryptString(new byte[]{}, 179) + String.format(StringDecryptKt.decryptString(new byte[]{}, 108), Integer.valueOf(i), str));
                        bannerAdListener.onError(i, str);
                    }
                });
            }
        }).build());
    }

    /**
     * Reports the load, then calls onBannerAdLoad from a task handed to
     * HandlerUtils.postOnUiThread.
     */
    private static void postBannerAdLoad(final KsLoadManager.BannerAdListener bannerAdListener, final KsBannerAd ksBannerAd) {
        HandlerUtils.postOnUiThread(new BackgroundTask() {
            @Override
            public final void doTask() {
                ReportHelper.report(StringDecryptKt.decryptString(new byte[]{}, 30), StringDecoder.decryptString(new byte[]{}, 21));
                bannerAdListener.onBannerAdLoad(ksBannerAd);
            }
        });
    }
}
