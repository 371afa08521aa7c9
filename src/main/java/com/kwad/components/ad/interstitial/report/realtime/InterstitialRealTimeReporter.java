/*
 * Sends real-time commercial log events about interstitial ads. Each static method fills a new
 * InterstitialRealTimeInfo with the fields it has: render type, ad template, error code, error
 * message or material URL. It then passes one event to CommercialReporter with ratio 1.0, the
 * interstitial business type and the REAL_TIME report category. Every method catches any Throwable
 * and hands it to ServiceProvider.reportSdkCaughtException instead of letting it reach the caller.
 * None of these static methods uses the singleton instance.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.u.boh.StringDecoder;

public final class InterstitialRealTimeReporter {
    private InterstitialRealTimeReporter() {
    }

    /**
     * The JVM initializes the holder class on the first get() call, so the instance is created
     * lazily and only once.
     */
    public static InterstitialRealTimeReporter getInstance() {
        return InstanceHolder.get();
    }

    public static void reportRenderType(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // Walks adMatrixInfo.adDataV2.interstitialCardInfo. If any link in that chain is null,
            // the NullPointerException goes to the catch block and no event is sent.
            interstitialRealTimeInfo.setRenderType(AdInfoHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.interstitialCardInfo.renderType);
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringDecoder.decode(new byte[]{}, 194)).setRatio(1.0d).setEvent(StringDecoder.decode(new byte[]{}, 231), StringDecryptKt.decryptString(new byte[]{}, 11)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setReportCategory(com.kwai.adclient.kscommerciallogger.model.ReportCategory.REAL_TIME));
        } catch (Throwable throwable) {
            // Any failure while building or sending the event ends here, and that event is
            // skipped.
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportAdTemplate(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringDecoder.decode(new byte[]{}, 161)).setRatio(1.0d).setEvent(StringDecoder.decode(new byte[]{}, 93), StringDecoder.decode(new byte[]{}, 107)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setReportCategory(com.kwai.adclient.kscommerciallogger.model.ReportCategory.REAL_TIME));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportNetworkError(NetworkError error) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // Only the error code is recorded and no ad template is attached. A null error throws
            // here, before any report is made.
            interstitialRealTimeInfo.setErrorCode(error.errorCode);
            CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringDecryptKt.decryptString(new byte[]{}, 40)).setRatio(1.0d).setEvent(StringDecryptKt.decryptString(new byte[]{}, 110), StringDecryptKt.decryptString(new byte[]{}, 232)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setReportCategory(com.kwai.adclient.kscommerciallogger.model.ReportCategory.REAL_TIME));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportErrorMessage(String errorMsg, AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // Same event contents as reportAdTemplate, plus the error message.
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(errorMsg);
            CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringDecoder.decode(new byte[]{}, 42)).setRatio(1.0d).setEvent(StringDecryptKt.decryptString(new byte[]{}, 130), StringDecryptKt.decryptString(new byte[]{}, 39)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setReportCategory(com.kwai.adclient.kscommerciallogger.model.ReportCategory.REAL_TIME));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportErrorWithMaterial(String errorMsg, AdTemplate adTemplate) {
        try {
            // Ad info is resolved first so that the material URL read through AdInfoUtils can go
            // into the event alongside the template and the message.
            AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(errorMsg);
            interstitialRealTimeInfo.setMaterialUrl(AdInfoUtils.getMaterialUrl(adInfo));
            CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringDecoder.decode(new byte[]{}, 67)).setRatio(1.0d).setEvent(StringDecryptKt.decryptString(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 250)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setReportCategory(com.kwai.adclient.kscommerciallogger.model.ReportCategory.REAL_TIME));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Holds the single instance returned by getInstance in a static final field.
     */
    public static final class InstanceHolder {
        private static final InterstitialRealTimeReporter instance = new InterstitialRealTimeReporter();

        public static InterstitialRealTimeReporter get() {
            return instance;
        }
    }
}
