package com.kwad.components.ad;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.ResultCallback;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The load of one ad type's ads for the host's scene: the request goes through the load manager with the type's
 * ad style, each answered ad becomes the type's ad, and the ads (or the error) go to the host on the main thread.
 */
public abstract class SceneAdLoader<T> {
    private final int adStyle;

    protected SceneAdLoader(int adStyle) {
        this.adStyle = adStyle;
    }

    /** The host's ad for one answered ad, or null when it is not handed on. */
    protected abstract T newAd(AdTemplate adTemplate, AdResultData adResultData);

    /** Hands the loaded ads to the host (on the main thread). */
    protected abstract void onAdLoad(List<T> ads);

    /** Hands the error to the host (on the main thread). */
    protected abstract void onLoadError(int code, String msg);

    /** Hears the request's error before it goes to the host. */
    protected void onRequestError(int code) {
    }

    public final void load(KsScene ksScene) {
        if (!KsAdSDKImpl.get().isInitialized()) {
            postError(NetworkError.EMPTY.errorCode, NetworkError.EMPTY.msg);
            return;
        }
        final SceneImpl scene = SceneImpl.covert(ksScene);
        scene.setAdStyle(adStyle);
        KsAdLoadManager.getInstance().loadAd(new AdRequestModel.Builder().setImpInfo(new ImpInfo(scene)).setResultCallback(new ResultCallback() {
            @Override
            public void onAdResult(@NonNull AdResultData adResultData, boolean fromCache) {
                final List<T> ads = new ArrayList<>();
                for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                    if (adTemplate == null) {
                        continue;
                    }
                    if (adTemplate.mAdScene == null) {
                        adTemplate.mAdScene = scene;
                    }
                    T ad = newAd(adTemplate, adResultData);
                    if (ad != null) {
                        ads.add(ad);
                    }
                }
                if (ads.isEmpty()) {
                    onError(NetworkError.EMPTY.errorCode, NetworkError.EMPTY.msg);
                    return;
                }
                KsAdLoadManager.getInstance().addAds(ads);
                HandlerUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public void doTask() {
                        onAdLoad(ads);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                onRequestError(code);
                postError(code, msg);
            }
        }).build());
    }

    private void postError(final int code, final String msg) {
        HandlerUtils.runOnUiThread(new BackgroundTask() {
            @Override
            public void doTask() {
                onLoadError(code, msg);
            }
        });
    }
}
