package sdk.core.base.common.report;

import ad.bridge.EventReporter;
import sdk.core.base.common.report.impl.SessionReporter;
import sdk.core.base.common.report.impl.ShowGuard;

/**
 * The report hooks of the ad hub (ad.bridge.AppContext). The session and show hooks are handed in
 * by the program that hosts the hub and stay null until it does; the hub skips a null hook. The
 * event reporter is the hub's own anti-fraud counter.
 */
public final class ReportSender {
    public static SessionReporter sessionReporter;
    public static ShowGuard showGuard;
    public static EventReporter eventReporter = EventReporter.getInstance();

    private ReportSender() {
    }
}
