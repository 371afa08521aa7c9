/*
 * Builds and sends commercial log events for one group. Each public method fills a fresh b builder
 * with an event id (ah), a value (E), sometimes an extra int or string field, and a kind code
 * passed to D. It then hands the builder to the private sender. The codes run from 1 through 8,
 * and each code is used by one method only. Every public method catches any Throwable and passes
 * it to ServiceProvider.reportSdkCaughtException, so a logging failure never reaches the caller.
 */
package com.kwad.components.core.n.c;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.service.ServiceProvider;
import com.u.boh.StringDecoder;

public final class a {
    /**
     * Uses the false path, so every caller except the five-argument a is sent with the 0.01 value.
     */
    private static void a(b eventBuilder) {
        a(eventBuilder, false);
    }

    public static void b(String eventId, long value, int extra) {
        try {
            a(new b().ah(eventId).E(value).as(extra).D(2L));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void c(String eventId, long value, String extra) {
        try {
            a(new b().ah(eventId).E(value).aj(extra).D(4L));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * The flag chooses both the cv argument and the number given to i: 1.0 when true and 0.01 when
     * false. The M pair and the bbG model constant are the same on both paths.
     */
    private static void a(b eventBuilder, boolean sampled) {
        CommercialReporter.d(CommercialEventBuilder.Dg()
                .cv(sampled ? StringDecoder.decodeString(new byte[]{}, 173) : StringDecoder.decodeString(new byte[]{}, 201)).i(sampled ? 1.0d : 0.01d)
                .M(StringDecryptKt.decryptString(new byte[]{}, 86), StringDecoder.decodeString(new byte[]{}, 77)).x(eventBuilder)
                .a(com.kwai.adclient.kscommerciallogger.model.a.bbG));
    }

    public static void b(String eventId, long value, String label) {
        try {
            a(new b().ah(eventId).E(value).aj(label).D(3L));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void c(String eventId, long value, int count) {
        try {
            a(new b().ah(eventId).D(8L).as(count).E(value));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void a(String eventId, long value) {
        try {
            a(new b().ah(eventId).E(value).D(1L));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void b(String eventId, long value) {
        try {
            a(new b().ah(eventId).E(value).D(6L));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * This is the only method that passes true, so its kind-7 event goes out with 1.0. It is also
     * the only one that sets at and ai.
     */
    public static void a(String eventId, long value, int type, String description, String details) {
        try {
            a(new b().ah(eventId).E(value).at(type).aj(details).ai(description).D(7L), true);
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void a(String eventId, long value, String text) {
        try {
            a(new b().ah(eventId).aj(text).E(value).D(5L));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
