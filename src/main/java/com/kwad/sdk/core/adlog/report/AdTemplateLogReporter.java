/*
 * Reports ad-template events to CommercialReporter. Each public method builds an
 * AdTemplateEventParams with a fixed event type, the state and the template, and some methods also
 * add a label, code and text. The params go to sendLogInternal, either through sendLog (not
 * forced) or directly with force set. When a RetryItem is given, sendLogInternal marks the payload
 * with retry type 1 and the item's retry count; a null item leaves both unset. The force flag
 * selects the event name and both sample rates. Each public method catches any Throwable and
 * passes it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.core.adlog.report;

import static app.util.codec.StringDecryptKt.decryptString;
import static com.u.boh.StringDecoder.decode;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParamsHelper;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.adlog.retry.RetryItem;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class AdTemplateLogReporter {
    /**
     * The non-forced path, used by reportAdEventSimple, reportAdEvent and reportAdEventCode.
     */
    private static void sendLog(AdTemplate adTemplate, @Nullable RetryItem retryItem, AdTemplateEventParams adTemplateEventParams) {
        sendLogInternal(adTemplate, retryItem, false, adTemplateEventParams);
    }

    /**
     * Event type 2 with only state and template, not forced.
     */
    public static void reportAdEventSimple(AdTemplate adTemplate, int state, RetryItem retryItem) {
        try {
            AdTemplateEventParams adTemplateEventParams = AdTemplateEventParams.create()
                    .setEventType(2)
                    .setState(state)
                    .setAdTemplate(adTemplate);
            sendLog(adTemplate, retryItem, adTemplateEventParams);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Event type 4 with label, code and text, forced.
     */
    public static void reportAdEventWithText(AdTemplate adTemplate, int state, String label, int code, String text, RetryItem retryItem) {
        try {
            AdTemplateEventParams adTemplateEventParams = AdTemplateEventParams.create()
                    .setEventType(4)
                    .setState(state)
                    .setLabel(label)
                    .setCode(code)
                    .setText(text)
                    .setAdTemplate(adTemplate);
            sendLogInternal(adTemplate, retryItem, true, adTemplateEventParams);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Event type 3 with label, code and text, forced.
     */
    public static void reportAdEventWithDetail(AdTemplate adTemplate, int state, String label, int code, String text, RetryItem retryItem) {
        try {
            AdTemplateEventParams adTemplateEventParams = AdTemplateEventParams.create()
                    .setEventType(3)
                    .setState(state)
                    .setLabel(label)
                    .setCode(code)
                    .setText(text)
                    .setAdTemplate(adTemplate);
            sendLogInternal(adTemplate, retryItem, true, adTemplateEventParams);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    private static void sendLogInternal(AdTemplate adTemplate, @Nullable RetryItem retryItem, boolean force, AdTemplateEventParams adTemplateEventParams) {
        // The public methods pass their RetryItem through unchanged, so a null item from any
        // caller reaches this point. The payload then has no retry type or count.
        if (retryItem != null) {
            adTemplateEventParams.setRetryType(1)
                    .setRetryCount(retryItem.retryCount);
        }
        // Two rates are chosen together from the force flag: a forced event gets 0.01 and 1.0, and
        // a non-forced one gets 0.0001 and 0.01. How the two rates combine is decided inside
        // CommercialReporter.
        double firstSampleRate = force ? 0.01 : 0.0001;
        double secondarySampleRate = force ? 1.0 : 0.01;
        CommercialReporter.report(CommercialEventBuilder.create()
                .setEvent(force ? decode(new byte[] {}, 80) : decryptString(new byte[] {}, 116))
                .setSampleRate(firstSampleRate)
                .setSecondarySampleRate(secondarySampleRate)
                .setParams(CommercialParamsHelper.fromTemplate(adTemplate))
                .putExtra(decryptString(new byte[] {}, 16), decryptString(new byte[] {}, 228))
                .setPayload(adTemplateEventParams));
    }

    /**
     * Event type 5 with label, code and text, forced.
     */
    public static void reportAdEventWithLabel(AdTemplate adTemplate, int state, String label, int code, String text, RetryItem retryItem) {
        try {
            AdTemplateEventParams adTemplateEventParams = AdTemplateEventParams.create()
                    .setEventType(5)
                    .setState(state)
                    .setLabel(label)
                    .setCode(code)
                    .setText(text)
                    .setAdTemplate(adTemplate);
            sendLogInternal(adTemplate, retryItem, true, adTemplateEventParams);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Event type 1 with only state and template, not forced.
     */
    public static void reportAdEvent(AdTemplate template, int state, RetryItem retryItem) {
        try {
            AdTemplateEventParams adTemplateEventParams = AdTemplateEventParams.create()
                    .setEventType(1)
                    .setState(state)
                    .setAdTemplate(template);
            sendLog(template, retryItem, adTemplateEventParams);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Shares event type 5 with reportAdEventWithLabel but goes through sendLog, so it is sent
     * under the non-forced event name at the lower sample rates.
     */
    public static void reportAdEventCode(AdTemplate template, int state, String label, int code, String text, RetryItem retryItem) {
        try {
            AdTemplateEventParams adTemplateEventParams = AdTemplateEventParams.create()
                    .setEventType(5)
                    .setState(state)
                    .setLabel(label)
                    .setCode(100004)
                    .setText(text)
                    .setAdTemplate(template);
            sendLog(template, retryItem, adTemplateEventParams);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
