/*
 * Reports scene llsid events, scene errors and checks of template material to CommercialReporter,
 * each at a 0.01 sample rate. The scene methods return silently when the scene is null.
 * reportTemplateMaterial runs a series of field checks in turn, and each check that fires makes
 * its own reportTemplateEvent call. reportTemplateEvent and reportTemplateAction have no catch of
 * their own, so a failure there reaches their caller.
 */
package com.kwad.sdk.commercial.material;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParamsHelper;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

public final class MaterialReporter {
    /**
     * j is the llsid and str the event name, while str2 becomes the error message with the fixed
     * error code 100013. The position id is read from the posId field, not from a getter.
     */
    public static void reportSceneError(@Nullable final SceneImpl sceneImpl, final long j, final String str, final String str2) {
        if (sceneImpl == null) {
            return;
        }
        try {
            CommercialReporter.report(
                    CommercialEventBuilder.create().setAction(StringDecoder.decodeString(new byte[]{}, 118)).setSampleRate(0.01d)
                            .setStyle(CommercialParamsHelper.getSceneStyle(
                                    sceneImpl.getAdStyle()))
                            .setExtra(StringDecoder.decodeString(new byte[]{}, 55), StringDecoder.decodeString(new byte[]{}, 141))
                            .setEvent(
                                    LlsidEventFactory.create().setEventName(str).setErrorMessage(str2).setErrorCode(100013)
                                            .setPosId(sceneImpl.posId)
                                            .setLlsid(j)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Same as reportSceneError but with no error code or message.
     */
    public static void reportSceneLlsid(@Nullable final SceneImpl sceneImpl, final long j, final String str) {
        if (sceneImpl == null) {
            return;
        }
        try {
            CommercialReporter.report(CommercialEventBuilder.create().setAction(StringDecryptKt.decrypt(new byte[]{}, 84))
                    .setSampleRate(0.01d)
                    .setStyle(CommercialParamsHelper.getSceneStyle(sceneImpl.getAdStyle()))
                    .setExtra(StringDecoder.decodeString(new byte[]{}, 57), StringDecoder.decodeString(new byte[]{}, 38))
                    .setEvent(LlsidEventFactory.create().setEventName(str).setPosId(sceneImpl.posId).setLlsid(j)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Uses a fixed event name and passes str as the event message.
     */
    public static void reportTemplateAction(final AdTemplate adTemplate, final String str) {
        reportTemplateEvent(adTemplate, StringDecoder.decodeString(new byte[]{}, 44), str);
    }

    /**
     * The template provides the report style and is also applied to the event. Exceptions are not
     * caught here.
     */
    public static void reportTemplateEvent(final AdTemplate adTemplate, final String str, final String str2) {
        CommercialReporter.report(
                CommercialEventBuilder.create().setAction(StringDecoder.decodeString(new byte[]{}, 33)).setSampleRate(0.01d)
                        .setStyle(CommercialParamsHelper.getTemplateStyle(adTemplate))
                        .setExtra(StringDecryptKt.decrypt(new byte[]{}, 52), StringDecoder.decodeString(new byte[]{}, 158))
                        .setEvent(TemplateEventFactory.create().setEventName(str).setEventMessage(str2).applyAdTemplate(adTemplate)));
    }

    public static void reportTemplateMaterial(@NonNull AdTemplate adTemplate) {
        try {
            // The template's own llsid field and AdInfoHelper.getTemplateLlsid are checked
            // separately, so both can fire and send two events, each with an empty message.
            if (adTemplate.llsid == 0) {
                reportTemplateEvent(adTemplate, StringDecoder.decodeString(new byte[]{}, 37), "");
            }
            if (AdInfoHelper.getTemplateLlsid(adTemplate) == 0) {
                reportTemplateEvent(adTemplate, StringDecryptKt.decrypt(new byte[]{}, 142), "");
            }
            AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
            int i = adInfo.adBaseInfo.adOperationType;
            // Operation type 1 checks the download URL and type 2 checks the H5 URL. Any other
            // type goes straight to the material feature checks.
            if (i != 1) {
                if (i == 2) {
                    String h5Url = AdInfoUtils.getH5Url(adInfo);
                    if (HandlerUtils.hasText(h5Url)) {
                        reportTemplateEvent(adTemplate, StringDecoder.decodeString(new byte[]{}, 175), h5Url);
                    }
                }
            } else {
                String appDownloadUrl = AdInfoUtils.getAppDownloadUrl(adInfo);
                if (HandlerUtils.hasText(appDownloadUrl)) {
                    reportTemplateEvent(adTemplate, StringDecryptKt.decrypt(new byte[]{}, 51), appDownloadUrl);
                }
            }
            // Feature types 1 and 2 report materialUrl when hasText accepts it, then return. Type
            // 3 checks the live fields, and any other type reports nothing more.
            AdInfo.AdMaterialInfo.MaterialFeature materialFeature = AdInfoUtils.getMaterialFeature(adInfo);
            int i2 = materialFeature.featureType;
            String str = materialFeature.materialUrl;
            if (i2 == 1) {
                if (HandlerUtils.hasText(str)) {
                    reportTemplateEvent(adTemplate, StringDecryptKt.decrypt(new byte[]{}, 67), str);
                }
                return;
            }
            if (i2 == 2) {
                if (HandlerUtils.hasText(str)) {
                    reportTemplateEvent(adTemplate, StringDecoder.decodeString(new byte[]{}, 209), str);
                }
                return;
            }
            if (i2 == 3) {
                long advertiserUserId = AdInfoUtils.getAdvertiserUserId(adInfo);
                String liveStreamId = AdInfoUtils.getLiveStreamId(adInfo);
                // An advertiser id of 0 reports and returns, so the live stream id is not checked
                // for that ad.
                if (advertiserUserId == 0) {
                    reportTemplateEvent(adTemplate, StringDecryptKt.decrypt(new byte[]{}, 29), "");
                    return;
                }
                // TextUtils.isEmpty is true for null or a zero-length string, so the message sent
                // is that null or empty value.
                if (TextUtils.isEmpty(liveStreamId)) {
                    reportTemplateEvent(adTemplate, StringDecoder.decodeString(new byte[]{}, 18), liveStreamId);
                }
            }
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
