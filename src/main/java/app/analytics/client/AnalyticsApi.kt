package app.analytics.client

/**
 * Where the app's analytics events go.
 */
interface AnalyticsApi {
    fun trackEvent(eventName: String, params: Map<String, String>)

    fun trackValue(value: Int)

    fun trackCount(value: Int)

    fun trackState(value: Int)

    fun send(message: String)
}
