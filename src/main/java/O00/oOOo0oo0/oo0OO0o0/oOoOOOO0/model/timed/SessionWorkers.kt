/*
 * Each worker hands its TaskWorker base a new task from createTask. The gate and limiter workers
 * then store the run's outcome, stamped with the wall-clock time in milliseconds, in that task
 * class's shared state, so the outcome outlives the worker.
 */
package O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.model.timed

import android.content.Context
import androidx.work.WorkerParameters
import app.work.scheduler.SettingsGate
import app.work.scheduler.TaskWorker
import app.work.scheduler.TimedResult

/** The timed session tasks as works ([TaskWorker]); the launch gate starts them once it has installed the session hook. */
class SessionGateWorker(context: Context, params: WorkerParameters) : TaskWorker(context, params) {
    override fun createTask(): SettingsGate = SessionGate()

    override fun onResult(success: Boolean) {
        SessionGate.state = TimedResult(System.currentTimeMillis(), success)
    }
}

class SessionLimiterWorker(context: Context, params: WorkerParameters) : TaskWorker(context, params) {
    override fun createTask(): SettingsGate = SessionLimiter()

    override fun onResult(success: Boolean) {
        SessionLimiter.setState(TimedResult(System.currentTimeMillis(), success))
    }
}

class SessionStarterWorker(context: Context, params: WorkerParameters) : TaskWorker(context, params) {
    /**
     * The starter leaves onResult to the base class, so no TimedResult is stored for its runs.
     */
    override fun createTask(): SettingsGate = SessionStarter()
}
