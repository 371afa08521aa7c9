package app.livedata

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventObserver<T>(
    private val delegate: Observer<T>
) : Observer<T> {

    private val pending = AtomicBoolean(true)

    override fun onChanged(value: T) {
        // The first value is swallowed; every later one is passed on.
        if (!pending.getAndSet(false)) {
            delegate.onChanged(value)
        }
    }
}
