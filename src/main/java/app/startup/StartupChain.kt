package app.startup

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs the launch steps in the order they were added; a step that answers false ends the chain.
 */
class StartupChain {

    interface Step {
        suspend fun check(): Boolean
    }

    /** Passes on the first result only; later ones (a splash that reports twice) are dropped. */
    class ContinuationWrapper(private val delegate: Continuation<Boolean>) : Continuation<Boolean> {
        private val resumed = AtomicBoolean(false)

        override val context: CoroutineContext
            get() = delegate.context

        override fun resumeWith(result: Result<Boolean>) {
            if (resumed.compareAndSet(false, true)) delegate.resumeWith(result)
        }
    }

    private val steps = mutableListOf<Step>()

    fun add(step: Step) {
        synchronized(steps) { steps.add(step) }
    }

    suspend fun runAll() {
        val pending = synchronized(steps) { steps.toList().also { steps.clear() } }
        for (step in pending) {
            if (!step.check()) return
        }
    }

    companion object {
        private val instance = StartupChain()

        @JvmStatic
        fun getInstance(): StartupChain = instance
    }
}
