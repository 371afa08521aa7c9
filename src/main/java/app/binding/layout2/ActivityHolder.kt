/*
 * Adapts the AnalyticsSink interface onto the shared AnalyticsClient. Every override looks up
 * AnalyticsClient.holder.instance() on each call and passes its arguments through unchanged, and
 * the convenience entry points route through trackEvent.
 */
package app.binding.layout2

import app.analytics.client.AnalyticsClient
import O00.oOOo0oo0.oo0OO0o0.oOooOO.binding.AnalyticsSink
import kotlin.jvm.JvmStatic

object ActivityHolder : AnalyticsSink {

    val instance: ActivityHolder
        get() = this

    /**
     * Records a screen as an event named after it, with an empty parameter map.
     */
    fun trackScreen(screenName: String) {
        trackEvent(screenName, emptyMap())
    }

    /**
     * JvmStatic lets Java code call this on the class itself, without going through instance.
     */
    @JvmStatic
    fun logEvent(eventName: String, params: Map<String, String>) {
        trackEvent(eventName, params)
    }

    override fun trackEvent(eventName: String, params: Map<String, String>) {
        AnalyticsClient.holder.instance().trackEvent(eventName, params)
    }

    override fun setLogLevel(level: Int) {
        AnalyticsClient.holder.instance().setLogLevel(level)
    }

    override fun setReportDelay(delay: Int) {
        AnalyticsClient.holder.instance().setReportDelay(delay)
    }

    override fun setMaxRecords(maxRecords: Int) {
        AnalyticsClient.holder.instance().setMaxRecords(maxRecords)
    }

    override fun sendMessage(message: String) {
        AnalyticsClient.holder.instance().send(message)
    }
}
