/*
 * Report notices: events and stats as String pairs, a failure message, and finish.
 */
package app.plugin.lifecycle;

public interface ReportListener {
    void onEvent(String eventType, String eventName);

    void onStat(String statDistribution, String statCustom);

    void onFailed(String fail);

    void onFinished();
}
