/*
 * Runs a once-a-day counter update as a WorkManager worker. startWork wraps runReset in a future,
 * and runReset does its work on an IO coroutine. It reads the stored entry for workTag and sets
 * the counter to 1 when the entry is absent or zero. Otherwise it increments the counter only once
 * the current time is past 01:00:01 on the day after the entry's last update. Each run then
 * enqueues the next one through DelayedWorkScheduler, so runs chain from day to day.
 */
package app.reset.worker

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.binding.layout2.AnalyticsLogger
import app.config.AppConfig
import app.cache.room.CacheStore
import app.logging.Log2
import app.util.codec.decryptString
import com.google.common.util.concurrent.ListenableFuture
import com.u.boh.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DailyResetWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    private fun createStore() = Log2.getLoggerForTag(cacheKey)

    /**
     * CallbackToFutureAdapter uses the returned value as the future's debug label. launch returns
     * at once, and the completer is set later from inside the coroutine.
     */
    private fun runReset(completer: CallbackToFutureAdapter.Completer<Result>): Any {
        GlobalScope.launch(Dispatchers.IO) {
            createStore().wtf(StringDecoder.decryptString(byteArrayOf(), 131))

            var cacheItem = CacheStore.getEntry(workTag)
            val now = Calendar.getInstance()
            // A missing entry and a stored counter of zero both start the count at 1.
            if (cacheItem == null || cacheItem.int1 == 0) {
                createStore().wtf(StringBuilder().append(StringDecoder.decryptString(byteArrayOf(), 86)).append(cacheItem?.int1).append(')').toString())
                AnalyticsLogger.instance.sendMessage(StringDecoder.decryptString(byteArrayOf(), 126))
                CacheStore.putInt(workTag, 1)
            } else {
                val lastRun = Calendar.getInstance().apply { timeInMillis = cacheItem.updatedAt }
                // Example: a last update at 23:50 on the 3rd gives a threshold of 01:00:01 on the
                // 4th, so a run at 00:30 on the 4th leaves the counter unchanged.
                val nextRun = Calendar.getInstance().apply {
                    timeInMillis = cacheItem.updatedAt
                    // next day, reset at 01:00:01
                    add(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.HOUR_OF_DAY, 1)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 1)
                    set(Calendar.MILLISECOND, 0)
                }
                createStore().debug(DelayedWorkScheduler.formatTimestamp(lastRun) + StringDecoder.decryptString(byteArrayOf(), 50) + DelayedWorkScheduler.formatTimestamp(nextRun) + decryptString(byteArrayOf(), 184) + DelayedWorkScheduler.formatTimestamp(now))
                if (now.after(nextRun)) {
                    // reset time has passed, increment the counter
                    createStore().wtf(StringDecoder.decryptString(byteArrayOf(), 238) + cacheItem.int1 + decryptString(byteArrayOf(), 96) + (cacheItem.int1 + 1) + ")")
                    AnalyticsLogger.instance.sendMessage(decryptString(byteArrayOf(), 208))
                    CacheStore.putInt(workTag, cacheItem.int1 + 1)
                } else createStore().wtfMessage(StringDecoder.decryptString(byteArrayOf(), 239) + cacheItem.int1 + ")")
            }

            // Success is reported before the next run is scheduled, so this run's result is
            // already settled when the scheduling steps below execute.
            completer.set(Result.success())

            // schedule next execution for next day with time 01:00:01
            val nextExecution = Calendar.getInstance().apply {
                set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 1, 0, 1)
                // The time is built from today's date, then one day is added. A run at 01:00:05 on
                // the 4th schedules 01:00:01 on the 5th, just under 24 hours away.
                add(Calendar.DAY_OF_MONTH, 1)
            }
            val delayMillis = nextExecution.timeInMillis - System.currentTimeMillis()
            createStore().wtf(decryptString(byteArrayOf(), 1) + DelayedWorkScheduler.formatTimestamp(nextExecution) + StringDecoder.decryptString(byteArrayOf(), 71) + DelayedWorkScheduler.formatDuration(delayMillis) + ")")
            // Integer division turns the delay into whole seconds and drops the leftover
            // milliseconds.
            DelayedWorkScheduler.enqueueDelayed(delayMillis / 1000)
        }
        return cacheKey
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer -> runReset(completer) }
    }

    companion object {
        /**
         * Read once when the companion object is initialized, then used as the logger tag, the
         * future label and the unique work name.
         */
        val cacheKey: String = AppConfig.readCacheKey()
        val workTag: String = AppConfig.readWorkTag()

        /** The unique work name: the worker's debug label. */
        fun uniqueName(): String = cacheKey
    }
}
