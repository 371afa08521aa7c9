/*
 * Reports ad-template events to CommercialReporter with a template style taken from the
 * AdTemplate. sendTemplateEvent uses the 0.01 path, and reportTemplateError is the only caller
 * that passes the flag as true. Each public method wraps its call so that any Throwable goes to
 * ServiceProvider.reportSdkCaughtException instead of the caller.
 */
package com.kwad.sdk.commercial.event;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParamsHelper;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.u.boh.StringDecoder;

public final class TemplateEventReporter {
    /**
     * Fixes the flag to false, so events from here use the lower sample rate.
     */
    private static void sendTemplateEvent(final AdTemplate adTemplate, CommercialEvent commercialEvent) {
        sendTemplateEventWithFlag(adTemplate, false, commercialEvent);
    }

    // When the flag is set the event is sampled at 0.1 instead of 0.01.
    private static void sendTemplateEventWithFlag(final AdTemplate adTemplate, boolean z, CommercialEvent commercialEvent) {
        // This changes the caller's event object, so it carries the template when it is reported.
        commercialEvent.setAdTemplate(adTemplate);
        // The style is derived from the same template that was just attached to the event.
        CommercialReporter.report(CommercialEventBuilder.create().setAction(StringDecoder.decodeString(new byte[]{}, 180)).setSampleRate(z ? 0.1d : 0.01d)
                    .setStyle(CommercialParamsHelper.getTemplateStyle(adTemplate))
                    .setExtra(StringDecoder.decodeString(new byte[]{}, 194), StringDecryptKt.decrypt(new byte[]{}, 204)).setEvent(commercialEvent));
    }

    /**
     * Uses action type 6 with the fixed error code 100007. str is the action name and str2 the
     * error message.
     */
    public static void reportTemplateError(AdTemplate adTemplate, String str, String str2) {
        try {
            sendTemplateEventWithFlag(adTemplate, true, TemplateActionFactory.create().setActionType(6).setActionName(str).setErrorCode(100007).setErrorMsg(str2));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * reportTemplateTypeOne through reportTemplateTypeFive differ only in the action type they
     * set, 1 to 5, and each passes str as the action name.
     */
    public static void reportTemplateTypeOne(AdTemplate adTemplate, String str) {
        try {
            sendTemplateEvent(adTemplate, TemplateActionFactory.create().setActionType(1).setActionName(str));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportTemplateTypeTwo(AdTemplate adTemplate, String str) {
        try {
            sendTemplateEvent(adTemplate, TemplateActionFactory.create().setActionType(2).setActionName(str));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportTemplateTypeThree(AdTemplate adTemplate, String str) {
        try {
            sendTemplateEvent(adTemplate, TemplateActionFactory.create().setActionType(3).setActionName(str));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportTemplateTypeFour(AdTemplate adTemplate, String str) {
        try {
            sendTemplateEvent(adTemplate, TemplateActionFactory.create().setActionType(4).setActionName(str));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportTemplateTypeFive(AdTemplate adTemplate, String str) {
        try {
            // The highest plain action type. Type 6 is used only by reportTemplateError.
            sendTemplateEvent(adTemplate, TemplateActionFactory.create().setActionType(5).setActionName(str));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
