/*
 * Holds one shared, mutable string map and an optional ExtraHeadersSource. Because the constructor
 * is private, they are reached only through a lazily created instance. The add, putAll and replace
 * methods return that same builder so calls can be chained. getParams returns the live map itself,
 * so later edits show through it.
 */
package app.analytics.client

import androidx.collection.ArrayMap
import com.u.boh.StringDecoder

class ParamsBuilder private constructor() {

    private val params: MutableMap<String, String> = ArrayMap<String, String>()

    fun getParams(): Map<String, String> {
        return params
    }

    /**
     * An existing key is overwritten, so the last value added for a key wins.
     */
    fun addParam(key: String, value: String): ParamsBuilder {
        params[key] = value
        return this
    }

    fun putAllParams(map: Map<String, String>): ParamsBuilder {
        params.putAll(map)
        return this
    }

    private var listener: ExtraHeadersSource? = null

    fun getListener(): ExtraHeadersSource? = listener

    /**
     * Replaces any earlier listener; no method here sets it back to null.
     */
    fun setListener(listener: ExtraHeadersSource) {
        this.listener = listener
    }

    /**
     * Clears first, so keys that are not in extra do not survive the call.
     */
    fun replaceParams(extra: Map<String, String>): ParamsBuilder {
        params.clear()
        params.putAll(extra)

        return this
    }

    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 205)

        @JvmStatic
        val instance get() = resolveValue()
        /**
         * lazy synchronizes by default, so concurrent first reads of instance still share one
         * builder.
         */
        private val instanceLazy = lazy { ParamsBuilder() }
        private fun resolveValue(): ParamsBuilder {
            return instanceLazy.value
        }
    }

}
