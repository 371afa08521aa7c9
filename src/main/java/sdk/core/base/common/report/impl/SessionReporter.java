package sdk.core.base.common.report.impl;

/** A host hook the ad hub starts when the application attaches (see ReportSender). */
public interface SessionReporter {
    void start();
}
