package com.kwad.sdk.service;

/** The SDK's name for reporting an exception it caught; hands on to ServiceProvider. */
public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void gatherException(Throwable throwable) {
        ServiceProvider.reportSdkCaughtException(throwable);
    }
}
