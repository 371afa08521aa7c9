package com.kwad.components.ad.fullscreen;

import androidx.annotation.NonNull;

import com.kwad.components.ad.SceneAdLoader;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

/** Loads the fullscreen-video ads of the host's scene through the load manager and hands them over (or the error) on the main thread. */
public final class FullscreenAdLoader {
    /** The fullscreen video's ad style in the request. */
    private static final int AD_STYLE_FULLSCREEN = 3;

    private FullscreenAdLoader() {
    }

    public static void loadFullScreenVideoAd(KsScene ksScene, @NonNull final KsLoadManager.FullScreenVideoAdListener listener) {
        new SceneAdLoader<KsFullScreenVideoAd>(AD_STYLE_FULLSCREEN) {
            @Override
            protected KsFullScreenVideoAd newAd(AdTemplate adTemplate, AdResultData adResultData) {
                return new FullScreenVideoAdImpl(adTemplate, adResultData);
            }

            @Override
            protected void onAdLoad(List<KsFullScreenVideoAd> ads) {
                listener.onFullScreenVideoAdLoad(ads);
            }

            @Override
            protected void onLoadError(int code, String msg) {
                listener.onError(code, msg);
            }
        }.load(ksScene);
    }
}
