/*
 * Turns a scene into an impression request, sends it through KsAdLoadManager, and maps each
 * returned template to an AdLoadResult for the caller's LoadCallback. On success the caller gets
 * onRequestResult with the count first, then onAdLoaded with the list. Errors pass through with
 * their code and message unchanged. The request-start hook does nothing.
 */
package com.kwad.components.core.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

/** Loads the ads of a scene through the load manager and hands them on one result each. */
public final class AdLoader {
    private AdLoader() {
    }

    public interface LoadCallback {
        void onAdLoaded(@Nullable List<AdLoadResult> adLoadInfoList);

        void onError(int errCode, String errMsg);

        void onRequestResult(int adNumber);
    }

    public static void load(SceneImpl scene, final LoadCallback callback) {
        // ImpInfo copies posId, adNum and the other scene fields, so the scene decides what is
        // asked for and how many ads.
        KsAdLoadManager.getInstance().loadAd(new AdRequestModel.Builder().setImpInfo(new ImpInfo(scene))
                .setRequestCallback(new RequestCallback() {
                    @Override
                    public void onRequestStart() {
                    }
                }).setResultCallback(new ResultCallback() {
                    @Override
                    public void onAdResult(@NonNull AdResultData adResultData, boolean fromCache) {
                        List<AdLoadResult> results = new ArrayList<>();
                        for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                            results.add(new AdLoadResult(adTemplate));
                        }
                        // Three templates give onRequestResult(3), then onAdLoaded with three
                        // results in the templates' list order.
                        callback.onRequestResult(results.size());
                        callback.onAdLoaded(results);
                    }

                    @Override
                    public void onError(int code, String message) {
                        callback.onError(code, message);
                    }
                }).build());
    }
}
