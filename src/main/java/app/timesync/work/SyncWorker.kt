/*
 * Runs TimeTracker's entry update as a WorkManager job that needs a network connection. When the
 * update reports nothing done, the job queues itself again five minutes later. Jobs are enqueued
 * under a single unique name with REPLACE, so a new request displaces any pending one.
 */
package app.timesync.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.crypto.AppHolder
import app.timer.store.TimeTracker
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.util.concurrent.TimeUnit

class SyncWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {
    /**
     * Reports success on both branches, so WorkManager never applies its retry backoff to this
     * job's result. The only repeat is the explicit re-enqueue.
     */
    override suspend fun doWork(): Result {
        // A positive count from updateEntries ends the cycle without scheduling another run.
        val result = if (TimeTracker.getInstance().updateEntries() > 0) Result.success()
        else {
            // 5 * 60 * 1000 = 300,000 ms, so the next attempt starts five minutes later.
            enqueueSync(5 * 60 * 1000L)
            Result.success()
        }
        return result
    }

    companion object {
        val TAG: String = decryptString(byteArrayOf(54, 9, 23, -82, 100, 105), 49)
        /**
         * delay is in milliseconds; the default of 0 queues the job to run as soon as a connection
         * is available.
         */
        fun enqueueSync(delay: Long = 0) {
            // Uses the application context from AppHolder, so the caller does not need to pass a
            // Context.
            WorkManager.getInstance(AppHolder.instance.context)
                .enqueueUniqueWork(
                    StringDecoder.decode(
                        byteArrayOf(
                            41,
                            83,
                            -63,
                            4,
                            124,
                            17,
                            -80,
                            -21,
                            3,
                            100,
                            68,
                            113,
                            -60,
                            -78,
                            -42,
                            -99,
                            32
                        ), 87
                    ),
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequestBuilder<SyncWorker>()
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.SECONDS)
                        .build(),
                )
        }
    }
}
