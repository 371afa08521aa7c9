/*
 * Forwards push log messages to Log2 at four levels; each message is dropped unless
 * AppContextHolder.isDebug is true at the time of the call.
 */
package app.push.api

import app.logging.Log2

internal object PushLogger {
    fun debug(tag: String, message: String, thr: Throwable? = null) {
        if (AppContextHolder.isDebug) {
            // Only debug goes through a per-tag logger, while the other levels call Log2 directly.
            Log2.getTaggedLogger(tag).debugWithCause(tag, message, thr)
        }
    }

    fun info(tag: String, message: String, thr: Throwable? = null) {
        if (AppContextHolder.isDebug) {
            Log2.infoWithCause(tag, message, thr)
        }
    }

    fun warn(tag: String, message: String, thr: Throwable? = null) {
        if (AppContextHolder.isDebug) {
            Log2.warnWithCause(tag, message, thr)
        }
    }

    fun error(tag: String, message: String, thr: Throwable? = null) {
        if (AppContextHolder.isDebug) {
            Log2.errorWithCause(tag, message, thr)
        }
    }
}
