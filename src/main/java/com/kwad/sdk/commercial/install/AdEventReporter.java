/*
 * Reports ad lifecycle events, each marked with a numeric event type from 1 to 10, as commercial
 * events. Non-error events go through report, which forwards to send with isError false.
 * reportErrorEvent and reportInstallError call send directly with isError true. send picks the
 * category and sample rate from that flag, adds the common parameters and a fixed tag pair, and
 * submits the event, handing any failure inside it to ServiceProvider.reportSdkCaughtException.
 * Events here get the template through ClickEventBuilder.setTemplate rather than
 * CommercialEvent.setAdTemplate.
 */
package com.kwad.sdk.commercial.install;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParamsHelper;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.u.boh.StringDecoder;

public final class AdEventReporter {
    /**
     * Every non-error event passes through here, so all of them share the category and the 0.1
     * sample rate chosen in send.
     */
    private static void report(AdTemplate adTemplate, CommercialEvent commercialEvent) {
        send(adTemplate, false, commercialEvent);
    }

    public static void reportClickEvent(AdTemplate adTemplate) {
        report(adTemplate, ClickEventBuilder.create()
                .setEventType(3).setTemplate(adTemplate)
        );
    }

    public static void reportDownloadEvent(AdTemplate adTemplate) {
        report(adTemplate, ClickEventBuilder.create()
                .setEventType(4).setTemplate(adTemplate)
        );
    }

    public static void reportInstallEvent(AdTemplate adTemplate) {
        report(adTemplate, ClickEventBuilder.create()
                .setEventType(5).setTemplate(adTemplate)
        );
    }

    /**
     * Sent as an error event with type 6 and the error sample rate, with code 100002 and an empty
     * message.
     */
    public static void reportOpenAppFailure(AdTemplate adTemplate) {
        reportErrorEvent(adTemplate, 100002, "");
    }

    /**
     * Install source is 1 when mInstallApkFormUser is true and 2 otherwise.
     */
    public static void reportInstallApkClick(AdTemplate adTemplate) {
        report(adTemplate, ClickEventBuilder
                .create()
                .setEventType(7)
                .setInstallSource(adTemplate.mInstallApkFormUser ? 1 : 2)
                .setTemplate(adTemplate)
        );
    }

    /**
     * Install channel checks mInstallApkFromSDK first, which gives 1 whatever mClickOpenAppStore
     * is. Otherwise mClickOpenAppStore true gives 2, and both false gives 0. For example, fromSDK
     * false and openAppStore true gives 2.
     */
    public static void reportInstallApkResult(AdTemplate adTemplate) {
        report(adTemplate, ClickEventBuilder
                .create()
                .setEventType(8)
                .setInstallSource(adTemplate.mInstallApkFormUser ? 1 : 2)
                .setInstallChannel(adTemplate.mInstallApkFromSDK ? 1 : (adTemplate.mClickOpenAppStore ? 2 : 0))
                .setTemplate(adTemplate)
        );
    }

    /**
     * Uses the same channel rule as reportInstallApkResult but sets no install source.
     */
    public static void reportOpenAppStore(AdTemplate adTemplate) {
        report(adTemplate, ClickEventBuilder
                .create()
                .setEventType(10)
                .setInstallChannel(adTemplate.mInstallApkFromSDK ? 1 : (adTemplate.mClickOpenAppStore ? 2 : 0))
                .setTemplate(adTemplate)
        );
    }

    /**
     * Passes isError true, so the event goes out under the error category at sample rate 1 instead
     * of 0.1.
     */
    public static void reportErrorEvent(AdTemplate adTemplate, int errorCode, String errorMsg) {
        send(adTemplate, true, ClickEventBuilder.create()
                .setEventType(6)
                .setTemplate(adTemplate)
                .setErrorCode(errorCode)
                .setErrorMsg(errorMsg)
        );
    }

    // The given error code is not used; install failures always report 100003.
    public static void reportInstallError(AdTemplate adTemplate, int errorCode, String errorMsg) {
        // Skips report and goes straight to send as an error, with type 9 and the same
        // install-source rule as the install-click events.
        send(adTemplate, true, ClickEventBuilder.create()
                .setEventType(9)
                .setInstallSource(adTemplate.mInstallApkFormUser ? 1 : 2)
                .setTemplate(adTemplate)
                .setErrorCode(100003)
                .setErrorMsg(errorMsg)
        );
    }

    /**
     * duration is passed through as given, with no check on its sign.
     */
    public static void reportDurationEvent(AdTemplate adTemplate, long duration) {
        report(adTemplate, ClickEventBuilder.create()
                .setEventType(2).setDuration(duration).setTemplate(adTemplate)
        );
    }

    public static void reportShowEvent(AdTemplate adTemplate) {
        report(adTemplate, ClickEventBuilder.create()
                .setEventType(1).setTemplate(adTemplate)
        );
    }

    private static void send(AdTemplate adTemplate, boolean isError, CommercialEvent commercialEvent) {
        try {
            CommercialEventBuilder builder;
            // Error events use sample rate 1, ten times the 0.1 of other events, and their own
            // category; the tag pair set below is the same for both paths.
            if (isError) {
                builder = CommercialEventBuilder.create().setCategory(StringDecryptKt.decryptString(new byte[]{}, 105)).setSampleRate(1);
            } else {
                builder = CommercialEventBuilder.create()
                        .setCategory(StringDecoder.decode(new byte[]{}, 224))
                        .setSampleRate(0.1);
            }
            CommercialReporter.submit(builder
                    .setCommonParams(CommercialParamsHelper.fromTemplate(adTemplate))
                    .setTags(StringDecoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 17))
                    .setEvent(commercialEvent)
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
