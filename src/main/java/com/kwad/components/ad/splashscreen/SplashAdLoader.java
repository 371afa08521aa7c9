/*
 * Requests one splash ad for the host's scene and hands the host listener either the first
 * returned template, wrapped as SplashScreenAdImpl, or an error. Both outcomes are posted to the
 * UI thread. The call fails at once with the empty error when the SDK is not initialized.
 * Otherwise the scene is forced to one ad and the splash style before the request is built. The
 * result callback then checks the list, fills in a missing scene and wraps the ad.
 */
package com.kwad.components.ad.splashscreen;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.request.ResultCallback;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;

import java.util.List;

/** Loads one splash ad for the host's scene through the load manager and hands it over (or the error) on the main thread. */
public final class SplashAdLoader {
    /** The splash's ad style in the request. */
    private static final int AD_STYLE_SPLASH = 4;

    private SplashAdLoader() {
    }

    public static void loadSplashScreenAd(KsScene ksScene, @NonNull final KsLoadManager.SplashScreenAdListener listener) {
        if (!KsAdSDKImpl.get().isInitialized()) {
            postError(listener, NetworkError.EMPTY.errorCode, NetworkError.EMPTY.msg);
            return;
        }
        // The request asks for exactly one ad, and only the first template of the result is used.
        ksScene.setAdNum(1);
        // The converted scene is captured by the callback so it can be set on a template that
        // comes back without one.
        final SceneImpl scene = SceneImpl.covert(ksScene);
        scene.setAdStyle(AD_STYLE_SPLASH);
        KsAdLoadManager.getInstance().loadAd(new AdRequestModel.Builder().setImpInfo(new ImpInfo(scene)).setResultCallback(new ResultCallback() {
            @Override
            public void onAdResult(@NonNull AdResultData adResultData, boolean fromCache) {
                List<AdTemplate> templates = adResultData.getAdTemplateList();
                // An empty list or a null first entry goes through onError, so the host sees the
                // same empty error as when the SDK is not initialized.
                if (templates.isEmpty() || templates.get(0) == null) {
                    onError(NetworkError.EMPTY.errorCode, NetworkError.EMPTY.msg);
                    return;
                }
                AdTemplate adTemplate = templates.get(0);
                // A template keeps the scene it came with; only a missing scene is filled in from
                // this request.
                if (adTemplate.mAdScene == null) {
                    adTemplate.mAdScene = scene;
                }
                final SplashScreenAdImpl ad = new SplashScreenAdImpl(adTemplate);
                // The ad is built on the callback's thread but handed to the listener on the UI
                // thread.
                HandlerUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public void doTask() {
                        listener.onSplashScreenAdLoad(ad);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                postError(listener, code, msg);
            }
        }).build());
    }

    /**
     * Posting here means the success and error paths both reach the listener on the UI thread,
     * whichever thread reported.
     */
    private static void postError(final KsLoadManager.SplashScreenAdListener listener, final int code, final String msg) {
        HandlerUtils.runOnUiThread(new BackgroundTask() {
            @Override
            public void doTask() {
                listener.onError(code, msg);
            }
        });
    }
}
