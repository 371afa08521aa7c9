/*
 * Runs one stage of a seven-stage sequence each time the work executes. It reads the saved stage
 * index from KvStore, and at stage 0 it first waits for the first offset to pass after the stored
 * timestamp. It then tracks a one-time analytics event for that stage's key and saves the run
 * time. Finally it advances the index and enqueues the next run after the gap between offsets. The
 * future is completed with success from a GlobalScope coroutine on every path shown.
 */
package app.reset.worker

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.binding.layout2.AnalyticsLogger
import app.binding.layout2.SdkEntry
import app.cache.room.KvStore
import app.config.AppConfig
import app.logging.Log2
import app.util.codec.decryptString
import com.google.common.util.concurrent.ListenableFuture
import com.tencent.mmkv.MMKV
import com.u.boh.StringDecoder
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SyncWorker(appContext: Context, workerParams: WorkerParameters) :
    ListenableWorker(appContext, workerParams) {

    override fun startWork(): ListenableFuture<Result> {
        getLogger().wtf("$tag ${AppConfig.appVersion()}")

        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch {
                val idx = KvStore.instance.getInt2(channelId, 0)
                KvStore.instance.getLong2(stateKey, 0L)
                // The first step waits until the first offset has elapsed
                if (0 == idx) {
                    val installTime = try {
                        SdkEntry.getStoredTimestamp()
                    } catch (e: Exception) {
                        0L
                    }
                    val dt = offsetArray[0]
                    // Elapsed milliseconds minus the offset in milliseconds. For example, 5000 ms
                    // elapsed with a 10 s offset gives nt = -5000. If reading the timestamp
                    // throws, installTime is 0, so the elapsed time is large and the wait is
                    // skipped.
                    val nt = abs(System.currentTimeMillis() - installTime) - (dt * 1000)
                    if (nt < 0) {
                        completer.set(Result.success())
                        getLogger().wtfMessage("${StringDecoder.decryptString(byteArrayOf(), 214)}")
                        // Retries after the remaining wait, converted to seconds and rounded up by
                        // one: -5000 gives 5000/1000+1 = 6 s.
                        DelayedWorkScheduler.enqueueIfNotRunning(abs(nt) / 1000 + 1)
                        return@launch
                    }
                }
                // An index outside the range of keys, such as a negative stored value, ends the
                // run without tracking.
                val key = keys.getOrNull(idx)
                if (key == null) {
                    completer.set(Result.success())
                    getLogger().wtfMessage("${decryptString(byteArrayOf(), 240)}$idx]")
                    return@launch
                }

                notifyOnce(key)
                val now = System.currentTimeMillis()
                KvStore.instance.putLong(stateKey, now)
                getLogger().wtf("$tag${StringDecoder.decryptString(byteArrayOf(), 57)}${idx}${StringDecoder.decryptString(byteArrayOf(), 55)}${key}")
                completer.set(Result.success())
                // Stops advancing at the last stage. With 7 keys, idx 6 gives ni 6, so nothing is
                // rescheduled, while idx 2 gives ni 3.
                val ni = if ((idx + 1) >= keys.size) keys.lastIndex else idx + 1
                if (ni != idx) {
                    KvStore.instance.putInt(channelId, ni)
                    // The offset gap in seconds, the same unit as the retry delay. It is scaled by
                    // 1000 only for the logged timestamp.
                    val dd = offsetArray[ni] - offsetArray[idx]
                    Log2.weird(
                        "${AppConfig.willProceedIn()} ${
                            DelayedWorkScheduler.formatTimestamp(
                                Calendar.getInstance().apply { timeInMillis = now + 1000 * dd })
                        }")
                    DelayedWorkScheduler.enqueueIfNotRunning(dd)
                }
            }
            // Debug label of the returned future
            tag
        }
    }

    private fun notifyOnce(key: String) {
        // An unseen key defaults to false and triggers tracking. Setting the flag afterwards makes
        // repeated calls with that key do nothing.
        if (!MMKV.defaultMMKV().getBoolean(key, false)) {
            AnalyticsLogger.instance.trackEvent(
                decryptString(
                    byteArrayOf(), 17
                ), mapOf(
                    StringDecoder.decryptString(
                        byteArrayOf(), 139
                    ) to key
                )
            )
            MMKV.defaultMMKV().putBoolean(key, true)
        }
    }

    companion object {
        private val tag = AppConfig.tag()
        /**
         * Tag under which getLogger obtains its logger.
         */
        private val kvKey = "${StringDecoder.decryptString(byteArrayOf(), 117)}$tag"
        private val channelId: String = AppConfig.channelId()
        private val stateKey: String = AppConfig.stateKey()
        /** The unique work name: the worker's debug label. */
        val taskKeys: String = tag
        // the stage offsets (seconds after install) are gone; at 0 each stage runs on the next run
        private val offsetArray = LongArray(7)
        private val slotByteSize = longArrayOf()
        /**
         * One key per stage, matching the seven entries of offsetArray. Both arrays are indexed up
         * to keys.lastIndex, so they must keep the same length.
         */
        private val keys = arrayOf(
            decryptString(byteArrayOf(), 151),
            decryptString(byteArrayOf(), 237),
            decryptString(byteArrayOf(), 39),
            StringDecoder.decryptString(byteArrayOf(), 39),
            StringDecoder.decryptString(byteArrayOf(), 240),
            StringDecoder.decryptString(byteArrayOf(), 134),
            StringDecoder.decryptString(byteArrayOf(), 64)
        )
        private fun getLogger(): Log2.TaggedLogger {
            return Log2.getLoggerForTag(kvKey)
        }
    }
}
