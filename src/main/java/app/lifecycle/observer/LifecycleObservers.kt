/*
 * Adds the listener as an observer, so every event of that lifecycle reaches it.
 */
package app.lifecycle.observer

import androidx.lifecycle.Lifecycle

/** Attaches lifecycle listeners. */
object LifecycleObservers {
    @JvmStatic
    fun observe(lifecycle: Lifecycle, listener: LifecycleStateListener) {
        lifecycle.addObserver(listener)
    }
}
