package com.kwad.components.core.report;

import com.kwad.sdk.service.ServiceProvider;

/** The components' name for reporting an exception the SDK caught; hands on to ServiceProvider. */
public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void reportSdkCaughtException(Throwable throwable) {
        ServiceProvider.reportSdkCaughtException(throwable);
    }
}
