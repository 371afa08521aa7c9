/*
 * Sends messages to Log2 only while AppState.debugEnabled is true, so with the flag off every call
 * does nothing.
 */
package app.application

import app.logging.Log2
import app.util.codec.decryptString
import com.u.boh.StringDecoder

/**
 * Helper for logging application messages.
 */
object AppLogger {
    init {
        // Decoded once on load; the result is not used.
        decryptString(byteArrayOf(), 147)
    }

    /**
     * The caller's tag is passed through unchanged to Log2.wtfFormat.
     */
    fun logDebug(tag: String, msg: String) {
        if (AppState.debugEnabled) {
            Log2.wtfFormat(tag, msg)
        }
    }

    fun logInfo(tag: String, msg: String) {
        if (AppState.debugEnabled) {
            Log2.debugFormat(tag, msg)
        }
    }

    /**
     * Takes no tag from the caller; the tag is decoded from a fixed byte array on each call.
     */
    fun logMessage(msg: String) {
        if (AppState.debugEnabled) {
            Log2.debugFormat(StringDecoder.decode(byteArrayOf(), 240), msg)
        }
    }

    fun logWarning(msg: String) {
        if (AppState.debugEnabled) {
            Log2.wtfFormat(decryptString(byteArrayOf(), 33), msg)
        }
    }

    /**
     * Like logMessage, the tag is decoded here, and the message goes to Log2.infoFormat.
     */
    fun logError(msg: String) {
        if (AppState.debugEnabled) {
            Log2.infoFormat(StringDecoder.decode(byteArrayOf(), 26), msg)
        }
    }
}
