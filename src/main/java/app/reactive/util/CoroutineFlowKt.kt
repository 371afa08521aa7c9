package app.reactive.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.CoroutineContext

/**
 * Collects this flow in a coroutine launched in [scope] and cancels that coroutine's scope once
 * [predicate] returns true.
 *
 * @param scope The [CoroutineScope] to collect in. Defaults to a new scope on [Dispatchers.Default].
 */
fun <T> MutableStateFlow<T>.cancelScopeOnMatch(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    predicate: (T) -> Any?
) {
    scope.launch {
        collect(object : kotlinx.coroutines.flow.FlowCollector<T> {
            override suspend fun emit(value: T) {
                if (predicate(value) == true) {
                    cancel()
                }
            }
        })
    }
}

/**
 * [cancelScopeOnMatch] that collects with [collectLatest], so the handling of a value is cancelled
 * when a newer value is emitted.
 *
 * @param scope The [CoroutineScope] to collect in. Defaults to a new scope on [Dispatchers.Default].
 */
fun <T> MutableStateFlow<T>.cancelScopeOnLatestMatch(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    predicate: (T) -> Any?
) {
    scope.launch {
        collectLatest {
            if (predicate(it) == true) {
                cancel()
            }
        }
    }
}

/**
 * Equivalent to `CoroutineScope(context).launch(context, start, block)` but reduces some boiler
 * plate.
 *
 * @param context The [CoroutineContext] to pass to the [CoroutineScope] and Job. Defaults to
 * [Dispatchers.Default].
 */
fun launchInContext(
    context: CoroutineContext = Dispatchers.Default,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return CoroutineScope(context).launch(context, start, block)
}

fun <T> MutableStateFlow<T>.emitValueAsync(value: T) {
    launchInContext {
        emit(value)
    }
}
