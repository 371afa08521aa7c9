package androidx.lifecycle

import java.io.Closeable

/**
 * Closes [closeable] (for example an Rx auto-disposer) when this ViewModel is cleared; it lives in
 * this package to reach ViewModel's tag map, which closes its Closeable values on clear.
 */
fun ViewModel.bindRxLifecycleTrigger(closeable: Closeable) {
    setTagIfAbsent("bindRxLifecycleTrigger:" + System.identityHashCode(closeable), closeable)
}
