/*
 * Sends log lines at Android priorities to Logger2.lazyInstance().println, under this instance's
 * tag, with the category and message joined by a comma. The structured helpers frame their output
 * as a top border, a header line with a size, one info line per element, and a bottom border.
 * logObject serializes through GsonHelper.toJson3 and then reuses logJson's framing. The companion
 * gives static entry points for callers without an instance or with an existing logger.
 */
package app.log

import app.crypto.GsonHelper
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class TaggedLogger {
    /**
     * Read on every call, so reassigning it or overriding it in a subclass changes the tag of all
     * later lines.
     */
    open var tag: String = StringDecoder.decodeString(byteArrayOf(), 33)

    private val topBorder = decryptString(byteArrayOf(), 208)
    private val bottomBorder = StringDecoder.decodeString(byteArrayOf(), 19)
    private val linePrefix = decryptString(byteArrayOf(), 214)
    /**
     * Falls back to a fixed value when the system property is null.
     */
    private val lineSeparator = System.getProperty(StringDecoder.decodeString(byteArrayOf(), 73))
        ?: StringDecoder.decodeString(byteArrayOf(), 156)

    open fun verbose(category: String, message: String, throwable: Throwable? = null) {
        Logger2.lazyInstance().println(
            android.util.Log.VERBOSE, tag, "$category,$message", throwable
        )
    }

    /**
     * Routes to debug with no throwable; trace below does the same through verbose.
     */
    open fun log(category: String, message: String) = debug(category, message)

    open fun trace(category: String, message: String) = verbose(category, message)

    open fun info(category: String, message: String, throwable: Throwable? = null) {
        Logger2.lazyInstance().println(
            android.util.Log.INFO, tag, "$category,$message", throwable
        )
    }

    open fun debug(category: String, message: String, throwable: Throwable? = null) {
        Logger2.lazyInstance().println(
            android.util.Log.DEBUG, tag, "$category,$message", throwable
        )
    }

    open fun error(category: String, message: String, throwable: Throwable? = null) {
        Logger2.lazyInstance().println(
            android.util.Log.ERROR, tag, "$category,$message", throwable
        )
    }

    open fun warn(category: String, message: String, throwable: Throwable? = null) {
        Logger2.lazyInstance().println(
            android.util.Log.WARN, tag, "$category,$message", throwable
        )
    }

    open fun logObject(category: String, obj: Any?) {
        // A null object becomes an empty string, so logJson prints a header with length 0 and one
        // empty content line, since splitting an empty string yields one element.
        val json: String = obj?.let { GsonHelper.toJson3(it) } ?: "";
        logJson(category, json)
    }

    open fun logJson(category: String, json: String) {
        var formattedJson = json

        try {
            when {
                // Indents by 4; only a JSONException is caught, and then the unformatted text is
                // printed.
                json.startsWith(decryptString(byteArrayOf(), 154)) -> formattedJson = JSONObject(json).toString(4)
                json.startsWith(decryptString(byteArrayOf(), 77)) -> formattedJson = JSONArray(json).toString(4)
            }
        } catch (e: JSONException) {
            // Use raw JSON if formatting fails
        }

        val lines = formattedJson.split(lineSeparator)

        info(category, topBorder)
        // The length counts the original text, while the line count comes from the split of the
        // possibly reformatted text.
        info(
            category,
            linePrefix + StringDecoder.decodeString(byteArrayOf(), 251) + json.length +
                decryptString(byteArrayOf(), 128) + lines.size
        )
        lines.forEach { line ->
            info(category, "$linePrefix $line")
        }
        info(category, bottomBorder)
    }

    open fun logList(category: String, list: List<*>?) {
        info(category, topBorder)
        // A null list prints "null" as the size and no item lines.
        info(category, linePrefix + decryptString(byteArrayOf(), 194) + list?.size)
        list?.forEach { item ->
            info(category, "$linePrefix $item")
        }
        info(category, bottomBorder)
    }

    open fun logMap(category: String, map: Map<*, *>?) {
        info(category, topBorder)
        info(category, linePrefix + StringDecoder.decodeString(byteArrayOf(), 148) + map?.size)
        // Each entry is printed on one info line, with the key and value placed between the fixed
        // pieces.
        map?.forEach { (key, value) ->
            info(
                category,
                linePrefix + decryptString(byteArrayOf(), 190) + key +
                    decryptString(byteArrayOf(), 61) + value
            )
        }
        info(category, bottomBorder)
    }

    companion object {
        /** A line at the given priority, for callers that hold no logger. */
        @JvmStatic
        fun log(priority: Int, category: String, message: String) {
            // The category is used as the tag here, and no throwable is passed.
            Logger2.lazyInstance().println(priority, category, message, null)
        }

        /** A debug line through the given logger. */
        @JvmStatic
        fun log(logger: TaggedLogger, category: String, message: String) = logger.log(category, message)

        /** A warning through the given logger. */
        @JvmStatic
        fun warn(logger: TaggedLogger, category: String, message: String) = logger.warn(category, message)
    }
}
