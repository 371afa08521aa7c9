/*
 * Reports two actions on an ad's photo as commercial events. It follows the same pattern as
 * ActionReporter, with the same 0.001 sample rate but its own category and tag pair.
 */
package com.kwad.sdk.commercial.action;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParamsHelper;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.u.boh.StringDecoder;

public final class PhotoReporter {
    /**
     * Attaches the template to the event first, so the event and the common parameters read from
     * it refer to the same template.
     */
    private static void report(AdTemplate adTemplate, CommercialEvent commercialEvent) {
        commercialEvent.setAdTemplate(adTemplate);
        CommercialReporter.submit(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 114))
                .setSampleRate(0.001)
                .setCommonParams(CommercialParamsHelper.fromTemplate(adTemplate))
                .setTags(StringDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 226))
                .setEvent(commercialEvent));
    }

    public static void reportPhotoShow(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecoder.decode(new byte[]{}, 146)));
        } catch (Throwable th) {
            // Any Throwable from the decode, the builder or the submit is handed to
            // ServiceProvider.reportSdkCaughtException and not rethrown.
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportPhotoClick(AdTemplate adTemplate) {
        try {
            report(adTemplate, ActionEventBuilder.create().setAction(StringDecryptKt.decryptString(new byte[]{}, 67)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
