/*
 * Reports page-level events as CommercialReportInfo records carrying a status code, name, value,
 * count and index. reportPageEvent (status 2) and reportRange (status 1) go through report as
 * non-error events. reportError sends status 4 with code 100006 as an error, and reportSimple
 * leads into reportError. send attaches the template, sets the sample rate from the error flag and
 * submits the event under one fixed category and tag pair. Every public method catches any
 * Throwable and passes it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.page;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParamsHelper;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.u.boh.StringDecoder;

public final class PageEventReporter {
    private static void report(AdTemplate adTemplate, CommercialEvent commercialEvent) {
        send(adTemplate, false, commercialEvent);
    }

    /**
     * Status 2 marks this record apart from reportRange, which builds the same fields with status
     * 1.
     */
    public static void reportPageEvent(AdTemplate adTemplate, String name, String value, int count, int index) {
        try {
            report(adTemplate, CommercialReportInfo
                    .create()
                    .setStatus(2)
                    .setName(name)
                    .setValue(value)
                    .setCount(count)
                    .setIndex(index));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Has no try block of its own, so it relies on every caller here to catch. Error events are
     * sampled at 0.1 and others at 0.01. For example, a reportRange call goes out at 0.01 and a
     * reportError call at 0.1.
     */
    private static void send(AdTemplate adTemplate, boolean isError, CommercialEvent commercialEvent) {
        commercialEvent.setAdTemplate(adTemplate);
        CommercialReporter.submit(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 181))
                .setSampleRate(isError ? 0.1 : 0.01)
                .setCommonParams(CommercialParamsHelper.fromTemplate(adTemplate))
                .setTags(StringDecryptKt.decryptString(new byte[]{}, 124), StringDecryptKt.decryptString(new byte[]{}, 15))
                .setEvent(commercialEvent));
    }

    /**
     * Reports through reportError with an empty name and a fixed message, so the record goes out
     * as status 4 at the error sample rate. reportError already catches its own failures, so this
     * catch only covers the decode of that message.
     */
    public static void reportSimple(AdTemplate adTemplate, String value, int count, int index) {
        try {
            reportError(adTemplate,
                    "",
                    value,
                    count,
                    index,
                    StringDecoder.decode(new byte[]{}, 18));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportRange(AdTemplate adTemplate, String name, String value, int count, int index) {
        try {
            report(adTemplate, CommercialReportInfo
                    .create()
                    .setStatus(1)
                    .setName(name)
                    .setValue(value)
                    .setCount(count)
                    .setIndex(index)
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * The error code is always 100006; only the message and the record fields vary between calls.
     */
    public static void reportError(AdTemplate adTemplate, String name, String value, int count, int index, String errorMsg) {
        try {
            send(adTemplate, true, CommercialReportInfo
                    .create()
                    .setStatus(4)
                    .setName(name)
                    .setValue(value)
                    .setCount(count)
                    .setIndex(index)
                    .setErrorCode(100006)
                    .setErrorMsg(errorMsg)
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
