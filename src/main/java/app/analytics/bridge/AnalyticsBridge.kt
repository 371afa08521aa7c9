package app.analytics.bridge

import app.analytics.client.AnalyticsApi
import app.analytics.client.LogSink
import app.monitor.bridge.AnalyticsManager
import app.ui.base.AppContext

/**
 * The analytics client's link to the analytics plug-ins: events and messages go to [AnalyticsManager], which hands
 * them to each plug-in; the plain values, which no plug-in takes, stay with the log sink.
 */
class AnalyticsBridge : AnalyticsApi {
    private val logSink = LogSink()

    override fun trackEvent(eventName: String, params: Map<String, String>) {
        AnalyticsManager.getInstance().event(AppContext.getApplication(), eventName, HashMap(params))
    }

    override fun trackValue(value: Int) = logSink.trackValue(value)

    override fun trackCount(value: Int) = logSink.trackCount(value)

    override fun trackState(value: Int) = logSink.trackState(value)

    override fun send(message: String) {
        AnalyticsManager.getInstance().event(AppContext.getApplication(), message)
    }
}
