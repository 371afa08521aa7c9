/*
 * Sends debug, warning, error and info messages through one shared Log2 logger, each as the
 * caller's tag, a space, then the message.
 */
package app.ui.fragment.log

import app.logging.Log2
import com.u.boh.StringDecoder

object Logger2 {
    /**
     * Created on first access to the object and shared by all four methods.
     */
    val logger = Log2.getLoggerForTag(StringDecoder.oOoOOOO0(byteArrayOf(), 83))

    fun logDebug(tag: String, message: String) {
        logger.debug("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        logger.warnFormat("$tag $message")
    }

    fun logError(tag: String, message: String) {
        logger.errorFormat("$tag $message")
    }

    fun logInfo(tag: String, message: String) {
        logger.infoFormat("$tag $message")
    }
}
