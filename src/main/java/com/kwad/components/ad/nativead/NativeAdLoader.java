/*
 * Loads native ads in one of two ways and hands the results to the caller's listener: a network
 * request built from a scene, or a JSON response string that the caller already holds. Both ways
 * wrap each non-null AdTemplate in a NativeAdData. Both deliver the list or an error on the UI
 * thread, except for a JSON parse failure. The scene path also reports the scene and the ad count,
 * attaches the scene to each template, and registers the ads with KsAdLoadManager before the
 * listener sees them. The string path splits on the parsed result code, on empty data, or on a
 * parse failure.
 */
package com.kwad.components.ad.nativead;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.animation.SceneConfigManager;
import com.kwad.components.core.ext.api.component.ExtensionComponent;
import com.kwad.components.core.request.RequestListener;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.action.SceneCommercialReporter;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdLoader {
    /**
     * Converts the public scene to its internal form and issues an asynchronous request. Its
     * RequestListener reports success or failure back to the caller on the UI thread.
     */
    public static void loadNativeAd(KsScene ksScene, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        final SceneImpl sceneImpl = SceneImpl.covert(ksScene);
        SceneCommercialReporter.reportScene(sceneImpl);
        final boolean enabled = SceneConfigManager.getInstance().isEnabled(sceneImpl, StringDecoder.decode(new byte[]{}, 33));
        // The ad style is set on the scene before the ImpInfo and the request are built from it.
        sceneImpl.setAdStyle(10000);
        KsAdLoadManager.getInstance().loadAd(new AdRequestModel.Builder()
                .setImpInfo(new ImpInfo(sceneImpl)).setEnabled(enabled)
                .setListener(new RequestListener() {
                    @Override
                    public final void onSuccess(@NonNull AdResultData adResultData) {
                        // This raw list is shared with the UI-thread task below. It is filled
                        // completely before that task is posted, so the task always sees the final
                        // contents.
                        final List arrayList = new ArrayList<>();
                        List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                        // The reported count is the size of the unfiltered list, so null entries
                        // are counted. For example, three templates with one null report 3 but
                        // deliver 2.
                        SceneCommercialReporter.reportSceneAdNum(sceneImpl, adTemplateList.size());
                        for (AdTemplate adTemplate : adTemplateList) {
                            if (adTemplate != null) {
                                adTemplate.mAdScene = sceneImpl;
                                arrayList.add(new NativeAdData(adTemplate));
                            }
                        }
                        // addAds runs before onNativeAdLoad inside the same task, so the ads are
                        // registered with the load manager by the time the listener receives them.
                        HandlerUtils.runOnUiThread(new BackgroundTask() {
                            @Override
                            public final void doTask() {
                                KsAdLoadManager.getInstance().addAds(arrayList);
                                nativeAdListener.onNativeAdLoad(arrayList);
                            }
                        });
                        // This per-template processing starts once the delivery task has been
                        // posted, without waiting for it. Every exception is swallowed, so a
                        // failure here never reaches the listener.
                        try {
                            for (AdTemplate adTemplate2 : adResultData.getAdTemplateList()) {
                                if (adTemplate2 != null) {
                                    AdInfoHelper.processTemplate(adTemplate2);
                                    try {
                                        if (!(ComponentsManager.get(ExtensionComponent.class) == null || ComponentsManager.get(ExtensionComponent.class) != null)) {
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public final void onError(final int i, final String str) {
                        // The error code and message are logged and then passed to the listener
                        // unchanged, on the UI thread.
                        HandlerUtils.runOnUiThread(new BackgroundTask() {
                            @Override
                            public final void doTask() {
                                Logger2.d(StringDecoder.decode(new byte[]{}, 227), StringDecryptKt.decryptString(new byte[]{}, 193) + String.format(StringDecryptKt.decryptString(new byte[]{}, 106), Integer.valueOf(i), str));
                                nativeAdListener.onError(i, str);
                            }
                        });
                    }
                }).build());
    }

    /**
     * Builds ads from a response string supplied by the caller, with no request. No scene is
     * attached to the templates, and nothing is added to the load manager.
     */
    public static void loadNativeAd(String str, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        // When this config flag is enabled and the mode is 1, the method returns without calling
        // the listener at all. In that case the caller gets neither ads nor an error.
        if (SceneConfigManager.getInstance().isEnabled(null, StringDecoder.decode(new byte[]{}, 28)) && SceneConfigManager.getInstance().getMode() == 1) {
            return;
        }
        // A null or empty string is reported as an EMPTY error on the UI thread, and no parsing is
        // attempted.
        if (TextUtils.isEmpty(str)) {
            HandlerUtils.runOnUiThread(new BackgroundTask() {
                @Override
                public final void doTask() {
                    Logger2.e(StringDecoder.decode(new byte[]{}, 182), StringDecryptKt.decryptString(new byte[]{}, 138));
                    nativeAdListener.onError(NetworkError.EMPTY.errorCode, NetworkError.EMPTY.msg);
                }
            });
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            final AdResultData adResultData = new AdResultData();
            adResultData.parseJson(jsonObject);
            // Any result other than 1 is treated as a server error, and its result code and
            // errorMsg are passed straight to the listener.
            if (adResultData.result != 1) {
                HandlerUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 42));
                        sb.append(String.format(StringDecryptKt.decryptString(new byte[]{}, 69), Integer.valueOf(adResultData.result), adResultData.errorMsg));
                        Logger2.e(StringDecoder.decode(new byte[]{}, 254), sb.toString());
                        nativeAdListener.onError(adResultData.result, adResultData.errorMsg);
                    }
                });
            } else if (!adResultData.isAdResultDataEmpty()) {
                // Result 1 with non-empty data. Null templates are skipped, and the remaining ones
                // are delivered together in one callback.
                final List arrayList = new ArrayList<>();
                for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                    if (adTemplate != null) {
                        arrayList.add(new NativeAdData(adTemplate));
                    }
                }
                HandlerUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        nativeAdListener.onNativeAdLoad(arrayList);
                    }
                });
            } else {
                HandlerUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        // Result 1 with empty data reports the EMPTY code. The message is
                        // testErrorMsg when it is non-empty and the default EMPTY message
                        // otherwise.
                        nativeAdListener.onError(NetworkError.EMPTY.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.EMPTY.msg : adResultData.testErrorMsg);
                    }
                });
            }
        } catch (JSONException e) {
            // A parse failure is reported on the calling thread, not posted to the UI thread as
            // the other outcomes are.
            Logger2.printStackTrace(e);
            nativeAdListener.onError(NetworkError.PARSE.errorCode, NetworkError.PARSE.msg);
        }
    }
}
