/*
 * Defines a work task that reports itself disabled with zero delay; its awaitEnabled logs a debug
 * message, refreshes ConsentState and then returns true.
 */
package app.cache.async

import app.logging.Log2
import app.util.codec.decryptString
import app.work.scheduler.AbstractWorkTask
import com.u.boh.StringDecoder

class StartupCheckTask : AbstractWorkTask() {
    override fun getTag(): String = StringDecoder.decode(byteArrayOf(), 222)
    override fun isEnabled(): Boolean = false
    override fun getDelay(attempt: Int): Long = 0L
    /**
     * Returns true whatever the refresh finds.
     */
    override suspend fun awaitEnabled(): Boolean {
        Log2.getLoggerForTag(decryptString(byteArrayOf(), 51)).debug(StringDecoder.decode(byteArrayOf(), 55))
        ConsentState.refresh()
        return true
    }
}
