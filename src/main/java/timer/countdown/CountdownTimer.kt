package timer.countdown

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Runs a block once a countdown ends, while its owner lives; the block gets the time the countdown started.
 */
class CountdownTimer(private val owner: LifecycleOwner) {

    fun startCountdown(duration: Int, unit: TimeUnit, onFinish: (Long) -> Unit) {
        val startTime = System.currentTimeMillis()
        owner.lifecycleScope.launch {
            delay(unit.toMillis(duration.toLong()))
            onFinish(startTime)
        }
    }
}
