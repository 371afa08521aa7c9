package sdk.core.base.common.report.impl;

/**
 * A host hook that may block showing ads in a slot (see ReportSender): the ad hub asks it before
 * each show while it is enabled, and resets it when a network starts.
 */
public interface ShowGuard {
    boolean isEnabled();

    boolean isBlocked(String slotId);

    void reset();
}
