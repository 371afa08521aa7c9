package app.analytics.client

import app.ads.api.CachedSupplier

/**
 * The app's analytics entry: hands events to the [AnalyticsApi] it holds, a [LogSink] unless one is assigned.
 */
class AnalyticsClient : CachedSupplier<AnalyticsApi>() {

    override fun compute(): AnalyticsApi = LogSink()

    /** The reporting settings the app gives (log level, delay before a report, records kept). */
    var logLevel = 0
        private set
    var reportDelay = 0
        private set
    var maxRecords = 0
        private set

    fun instance(): AnalyticsClient = this

    fun setLogLevel(level: Int) {
        logLevel = level
    }

    fun setReportDelay(delay: Int) {
        reportDelay = delay
    }

    fun setMaxRecords(maxRecords: Int) {
        this.maxRecords = maxRecords
    }

    fun trackEvent(eventName: String, params: Map<String, String>) {
        get().trackEvent(eventName, params)
    }

    fun post(eventName: String, params: Map<String, String>) {
        get().trackEvent(eventName, params)
    }

    fun send(message: String) {
        get().send(message)
    }

    companion object {
        @JvmField
        val holder = AnalyticsClient()

        @JvmField
        val instance = holder

        @JvmStatic
        fun getInstance(): AnalyticsClient = holder
    }
}
