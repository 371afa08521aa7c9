package app.core.base.common.reporter;

/**
 * Base of the event reporters. A reporter that holds events back sends them on flush; one that
 * sends each event at once (the ad hub's EventReporter) holds nothing, so flush has nothing to send.
 */
public abstract class ReporterBase {
    public void flush() {
    }
}
