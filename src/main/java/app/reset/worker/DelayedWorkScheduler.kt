/*
 * Schedules one-time WorkManager jobs and provides small time and formatting helpers.
 * refreshEnabled sets a flag that both enqueue methods check first, and they return without
 * scheduling while it is true. enqueueDelayed replaces any DailyResetWorker job under its unique
 * name. enqueueIfNotRunning asynchronously looks up SyncWorker's unique work and replaces it only
 * when no unfinished job exists. Both requests are built through applyDelay, which adds a network
 * constraint, linear backoff and an optional initial delay.
 */
package app.reset.worker

import android.content.Context
import androidx.annotation.IntRange
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.binding.util.ProcessUtils
import app.download.scheduler.SchedulerExecutor
import app.logging.Log2
import app.ui.base.AppContext
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DelayedWorkScheduler {
 /**
  * Stays false until refreshEnabled runs.
  */
 private var enabled = false
 const val HOUR_SECONDS = 60 * 60L
 const val BACKOFF_SECONDS = 15L

 /**
  * 获取秒差
  */
 @JvmStatic
 fun secondsUntil(@IntRange(from = 0, to = 60) second: Int): Int {
     val calendar = Calendar.getInstance()
     // Returns the distance between the target and the current second. For example, a target of 10
     // at second 45 gives |10-45| = 35. When the two are equal, the difference is 0 and the target
     // itself is returned.
     var result = calendar.get(Calendar.SECOND)
     result = second - result
     result = abs(result).toInt()
     if (result > 0) return result
     return second
 }

 /**
  * 格式化时长 时:分:秒
  */
 @JvmStatic
 fun formatDuration(millis: Long): String {
     val seconds = millis / 1000
     val minute = seconds / 60
     val hour = minute / 60

     // Subtracting whole hours and minutes leaves the remainders. For example, 3,725,000 ms gives
     // 3725 s, 62 min and 1 h, which formats as "1:2:5" with no zero padding.
     return "$hour:${minute - hour * 60}:${seconds - minute * 60}"
 }

 /**
  * 格式化 年月日时间
  */
 @JvmStatic
 fun formatTimestamp(calendar: Calendar): String {
     // Calendar.MONTH is zero-based, so 1 is added. No field is zero-padded.
     return "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]} " +
             "${calendar[Calendar.HOUR_OF_DAY]}:${calendar[Calendar.MINUTE]}:${calendar[Calendar.SECOND]}"
 }

 /**
  * Resolved from AppContext on every access, not cached.
  */
 private val context: Context get() = AppContext.shared.application

 fun refreshEnabled() {
     val name = ProcessUtils.getProcessName()
     enabled = ProcessUtils.isDifferentPackage(context, name)
 }

 fun enqueueDelayed(delaySeconds: Long) {
     if (enabled) return
     val workManager = WorkManager.getInstance(context)
     val request = OneTimeWorkRequest.Builder(DailyResetWorker::class.java)
         .applyDelay(delaySeconds)
         .build()
     // REPLACE cancels any existing job under this name, so only the most recent call's delay
     // takes effect.
     workManager.enqueueUniqueWork(
         DailyResetWorker.uniqueName(),
         ExistingWorkPolicy.REPLACE,
         request
     )
     Log2.debug(
         "${StringDecoder.decode(byteArrayOf(), 251)}$delaySeconds${StringDecoder.decode(byteArrayOf(), 187)}"
     )
 }

 fun enqueueIfNotRunning(delaySeconds: Long) {
     if (enabled) return
     val workManager = WorkManager.getInstance(context)
     val workInfosForUniqueWork = workManager.getWorkInfosForUniqueWork(SyncWorker.taskKeys)
     // The listener runs on an io-scheduler thread after the query completes, so this method
     // returns before anything is scheduled.
     workInfosForUniqueWork.addListener(
         {
             // A failed query is treated as no existing job, so a new request is enqueued.
             val workInfo = try {
                 workInfosForUniqueWork.get().firstOrNull()
             } catch (_: Throwable) {
                 null
             }
             // Only the first WorkInfo is checked. Enqueued or blocked jobs also count as
             // unfinished and prevent rescheduling.
             val isRunning = workInfo != null && !workInfo.state.isFinished
             if (isRunning) {
                 Log2.info("${SyncWorker.taskKeys}${StringDecoder.decode(byteArrayOf(), 83)}")
                 return@addListener
             }
             // Constraints.NONE overrides the network constraint that applyDelay sets, so this job
             // can run offline.
             val request = OneTimeWorkRequest.Builder(SyncWorker::class.java)
                 .applyDelay(delaySeconds)
                 .setConstraints(Constraints.NONE)
                 .build()
             workManager.enqueueUniqueWork(
                 SyncWorker.taskKeys,
                 ExistingWorkPolicy.REPLACE,
                 request
             )
             Log2.debug(
                 "${StringDecoder.decode(byteArrayOf(), 146)}$delaySeconds${decryptString(byteArrayOf(), 221)}"
             )
         },
         SchedulerExecutor(Schedulers.io())
     )
 }

 private fun OneTimeWorkRequest.Builder.applyDelay(delaySeconds: Long): OneTimeWorkRequest.Builder {
     val constraints = Constraints.Builder()
         .setRequiredNetworkType(NetworkType.CONNECTED)
         .build()
     // With linear backoff, each retry waits 15 seconds longer than the previous one: 15, 30, 45
     // and so on.
     val backoffPolicy = setConstraints(constraints)
         .setBackoffCriteria(
             BackoffPolicy.LINEAR,
             BACKOFF_SECONDS,
             TimeUnit.SECONDS
         )
     // A delay of zero or less adds no initial delay, so the job runs once its constraints are
     // met.
     return if (delaySeconds > 0) {
         backoffPolicy.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
     } else {
         backoffPolicy
     }
 }
}
