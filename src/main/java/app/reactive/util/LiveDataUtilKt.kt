/*
 * Stops observing LiveData once a condition holds, either forever-observed or tied to a lifecycle
 * owner, and disposes an RxJava Disposable only when it is non-null and not yet disposed.
 */
package app.reactive.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.disposables.Disposable

fun <T> LiveData<T>.observeUntil(condition: (T) -> Boolean) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            if (condition(value)) {
                removeObserver(this)
            }
        }
    })
}

fun <T> LiveData<T>.observeUntil(lifecycleOwner: LifecycleOwner, condition: (T) -> Boolean) {
    observe(lifecycleOwner) {
        if (condition(it)) {
            // This removes every observer that this owner registered on this LiveData, not only
            // the one added here.
            removeObservers(lifecycleOwner)
        }
    }
}

fun Disposable?.disposeIfActive() {
    if (this != null && !isDisposed) {
        dispose()
    }
}
