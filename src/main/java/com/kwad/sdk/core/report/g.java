package com.kwad.sdk.core.report;

/** The reporter the SDK's event reporter (core.o.a) hands its entries to: they go on to ReportManager. */
public final class g {
    private g() {
    }

    public static void a(n entry) {
        ReportManager.report(entry);
    }

    /** The flag's meaning is not shown by the caller; the entry is reported all the same. */
    public static void a(n entry, boolean detailed) {
        ReportManager.report(entry);
    }
}
