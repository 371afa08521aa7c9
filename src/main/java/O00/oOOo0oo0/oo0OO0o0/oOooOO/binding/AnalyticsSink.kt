package O00.oOOo0oo0.oo0OO0o0.oOooOO.binding

/**
 * What the app's analytics façade offers: events, messages and the reporting settings.
 */
interface AnalyticsSink {
    fun trackEvent(eventName: String, params: Map<String, String>)

    fun setLogLevel(level: Int)

    fun setReportDelay(delay: Int)

    fun setMaxRecords(maxRecords: Int)

    fun sendMessage(message: String)
}
