package app.ui.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One-shot timer that runs in a coroutine scope, so it stops with the scope's owner.
 */
class ScopedTimer(private val scope: CoroutineScope) {

    /** Runs [action] after [delayMillis] unless the returned handle is cancelled first. */
    fun start(delayMillis: Long, action: () -> Unit): Handle {
        val job = scope.launch {
            delay(delayMillis)
            action()
        }
        return Handle(job)
    }

    class Handle(private val job: Job) {
        fun cancel() {
            job.cancel()
        }
    }
}
