/*
 * Keeps at most one pending delayed call to onTimeout per instance and runs it as a coroutine in
 * NoProxySelector.scope. scheduleAfter replaces any earlier job, cancelScheduled drops it, and
 * both log through Log2.
 */
package app.session.events

import app.config.AppConfig
import app.logging.Log2
import app.network.http.NoProxySelector
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class DelayedTaskBase {

    /**
     * Not cleared after the job fires, so a later cancelScheduled still logs and cancels the
     * finished job.
     */
    private var scheduledJob: Job? = null

    abstract fun onTimeout()

    fun scheduleAfter(millis: Long) {
        Log2.TaggedLogger.log(AppConfig.logLevel,  decryptString(
            byteArrayOf(),
            235
        ),  StringDecoder.decode(
            byteArrayOf(), 250
        ) + millis)

        // Because this runs before the check, a zero or negative delay cancels the pending timeout
        // without starting a new one.
        scheduledJob?.cancel()
        if (millis <= 0) return

        scheduledJob = NoProxySelector.scope.launch {
            // delay is cancellable, so cancelling the job during the wait skips onTimeout.
            delay(millis)
            Log2.TaggedLogger.log(AppConfig.logLevel,  StringDecoder.decode(
                byteArrayOf(), 60
            ),  StringDecoder.decode(
                byteArrayOf(), 199
            ))
            // Runs on the dispatcher of that scope, which may not be the main thread.
            onTimeout()
        }
    }

    fun cancelScheduled() {
        if (scheduledJob == null) return

        Log2.TaggedLogger.log(AppConfig.logLevel,  decryptString(
            byteArrayOf(),
            121
        ),  StringDecoder.decode(
            byteArrayOf(), 86
        ))

        scheduledJob?.cancel()
        scheduledJob = null
    }

    companion object {
        val encodedTag: String = StringDecoder.decode(
            byteArrayOf(), 28
        )
    }
}
