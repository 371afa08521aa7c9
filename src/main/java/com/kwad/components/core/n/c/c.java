/*
 * Builds and sends commercial log events using builder d. Each public method sets an event id
 * (ak), a value (G), extra fields, and a kind code through F (1, 2 or 3), then sends the builder
 * through the private a. Any Throwable is passed to ServiceProvider.reportSdkCaughtException
 * instead of propagating.
 */
package com.kwad.components.core.n.c;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.service.ServiceProvider;
import com.u.boh.StringDecoder;

public final class c {
    /**
     * True gives i the value 1.0 and false gives 0.01, each with its own cv argument. Callers pass
     * the flag explicitly, because there is no default overload.
     */
    private static void a(d eventBuilder, boolean sampled) {
        CommercialReporter.d(CommercialEventBuilder.Dg()
                .cv(sampled ? StringDecryptKt.decryptString(new byte[]{}, 94) : StringDecoder.decodeString(new byte[]{}, 23)).i(sampled ? 1.0d : 0.01d)
                .M(StringDecryptKt.decryptString(new byte[]{}, 127), StringDecoder.decodeString(new byte[]{}, 12)).x(eventBuilder)
                .a(com.kwai.adclient.kscommerciallogger.model.a.bbG));
    }

    /**
     * Kind 2 is the only event sent with true, and so with 1.0. Kinds 1 and 3 use 0.01.
     */
    public static void b(String eventId, long value, int count, String description, String details) {
        try {
            a(new d().ak(eventId).G(value).au(count)
                    .am(description).al(details).F(2L), true);
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void d(String eventId, long value, String tag) {
        try {
            a(new d().ak(eventId).am(tag).G(value).F(1L), false);
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Only kind 3 sets H, here with duration.
     */
    public static void a(String eventId, long value, long duration, String info) {
        try {
            a(new d().ak(eventId).G(value).H(duration).am(info).F(3L), false);
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
