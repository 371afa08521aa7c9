package app.work.scheduler

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkerParameters
import kotlinx.coroutines.CancellationException

/**
 * Runs one [SettingsGate] task as its own unique work ([TaskScheduler] keeps one work and one result per worker
 * class, so each task has a subclass naming it): while the task is enabled it runs it, counts the run (setEnabled),
 * keeps the result and schedules the next run after the task's delay. A disabled task is not run again.
 */
abstract class TaskWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    abstract fun createTask(): SettingsGate

    /** Keeps the run's result where the task reads it back. */
    protected open fun onResult(success: Boolean) {}

    override suspend fun doWork(): Result {
        val task = createTask()
        if (!task.isEnabled()) return Result.success()
        val success = try {
            task.awaitEnabled()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
        task.setEnabled(success)
        TaskScheduler.saveState(javaClass, success)
        onResult(success)
        TaskScheduler.enqueueUnique(javaClass, task.getDelay(task.resolveMode(task.isEnabled())))
        return Result.success()
    }

    companion object {
        /** Starts the tasks' works now; a work already waiting keeps its time. */
        @JvmStatic
        fun start(vararg workers: Class<out TaskWorker>) {
            for (worker in workers) TaskScheduler.enqueueUnique(worker, policy = ExistingWorkPolicy.KEEP)
        }
    }
}
