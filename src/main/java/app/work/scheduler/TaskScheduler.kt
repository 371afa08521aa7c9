/*
 * Schedules one-time WorkManager jobs per worker class and records each worker's latest outcome in
 * preferences. Both scheduling and cancelling use the class's fully qualified name as the unique
 * work name. Enqueueing the same class again is therefore governed by the chosen policy, and
 * cancelWork reaches the same job. saveState writes a timestamped result under that same name, and
 * both load methods read it back.
 */
package app.work.scheduler

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.crypto.AppHolder
import app.crypto.GsonHelper
import app.log.Logger2
import app.prefs.PrefsWrapper
import app.util.codec.decryptString
import com.google.gson.Gson
import com.u.boh.StringDecoder
import java.util.concurrent.TimeUnit

/**
 * Enqueues and cancels unique one-time work per worker class and keeps each worker's last result in preferences.
 */
object TaskScheduler {
    private val gsonLazy by lazy { Gson() }
    private val keyPrefix: String = StringDecoder.decode(byteArrayOf(), 234)
    val uniqueNamePrefix: String = StringDecoder.decode(byteArrayOf(), 77)

    fun saveState(workerClass: Class<out ListenableWorker>, success: Boolean) {
        // The timestamp is wall-clock milliseconds taken at the moment of saving, not when the
        // work ran.
        val state = TimedResult(System.currentTimeMillis(), success)
        PrefsWrapper.instance.putSerializable(workerClass.name, state)
    }

    fun loadState(workerClass: Class<out ListenableWorker>): TimedResult? {
        // Any exception from reading the preference or parsing the JSON results in null instead of
        // propagating.
        return try {
            val json = PrefsWrapper.instance.getString(workerClass.name, "")
            GsonHelper.fromJson4(json, TimedResult::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The key must be the worker's fully qualified class name to find entries written by
     * saveState.
     */
    fun loadStateByName(className: String): TimedResult? {
        return try {
            val json = PrefsWrapper.instance.getString(className, "")
            GsonHelper.fromJson4(json, TimedResult::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun enqueueUnique(
        workerClass: Class<out ListenableWorker>,
        delayMs: Long = 0L,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        constraintsBlock: (Constraints.Builder.() -> Unit)? = null
    ) {
        // When no block is given, the request is built with default constraints that impose no
        // requirements.
        val constraints = Constraints.Builder()
            .apply { constraintsBlock?.invoke(this) }
            .build()
        val className = workerClass.name

        Logger2.getInstance().withTag(decryptString(byteArrayOf(), 7)).warn(
            decryptString(byteArrayOf(), 215),
            StringDecoder.decode(byteArrayOf(), 103) + className + StringDecoder.decode(byteArrayOf(), 237) + delayMs
        )

        // The class name also travels in the request's input data, so the worker receives it when
        // it runs.
        val inputData = Data.Builder().apply {
            putString(decryptString(byteArrayOf(), 226), className)
        }.build()

        val request = OneTimeWorkRequest.Builder(workerClass)
            .setConstraints(constraints)
            .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
            .setInputData(inputData)
            .build()

        // Under the default REPLACE policy, any pending or running work with this name is
        // cancelled before the new request takes its place.
        WorkManager.getInstance(AppHolder.instance.context)
            .enqueueUniqueWork(className, policy, request)
    }

    fun cancelWork(workerClass: Class<out ListenableWorker>) {
        val className = workerClass.name
        Logger2.getInstance().withTag(decryptString(byteArrayOf(), 19)).warn(
            decryptString(byteArrayOf(), 142),
            StringDecoder.decode(byteArrayOf(), 250) + className
        )
        WorkManager.getInstance(AppHolder.instance.context).cancelUniqueWork(className)
    }

    private val gson: Gson get() = gsonLazy
}
