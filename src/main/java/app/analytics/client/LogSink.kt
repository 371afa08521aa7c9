/*
 * Implements AnalyticsApi by turning each tracking call into a single TokenStore.instance.debug
 * call, keeping no state of its own. Every method passes a decoded first argument, and a second
 * argument built by joining a decoded prefix with the call's input.
 */
package app.analytics.client

import app.config.TokenStore
import app.util.codec.decryptString
import com.u.boh.StringDecoder

class LogSink : AnalyticsApi {
    override fun trackEvent(eventName: String, params: Map<String, String>) {
        // The event name is placed between two decoded pieces, and the params map is added through
        // its string form.
        TokenStore.instance.debug(
            StringDecoder.decode(byteArrayOf(), 137),
            decryptString(byteArrayOf(), 47) + eventName + StringDecoder.decode(byteArrayOf(), 151) + params
        )
    }

    override fun trackValue(value: Int) {
        TokenStore.instance.debug(
            StringDecoder.decode(byteArrayOf(), 188),
            StringDecoder.decode(byteArrayOf(), 164) + value
        )
    }

    override fun trackCount(value: Int) {
        TokenStore.instance.debug(
            StringDecoder.decode(byteArrayOf(), 171),
            StringDecoder.decode(byteArrayOf(), 249) + value
        )
    }

    override fun trackState(value: Int) {
        TokenStore.instance.debug(
            decryptString(byteArrayOf(), 118),
            StringDecoder.decode(byteArrayOf(), 30) + value
        )
    }

    override fun send(message: String) {
        TokenStore.instance.debug(
            StringDecoder.decode(byteArrayOf(), 252),
            StringDecoder.decode(byteArrayOf(), 37) + message
        )
    }

    companion object {
        /**
         * Decoded once, when the companion object is first initialized, and then shared by all
         * users.
         */
        @JvmField
        val tag = decryptString(byteArrayOf(), 114)
    }
}
