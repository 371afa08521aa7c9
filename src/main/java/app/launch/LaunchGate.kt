/*
 * Opens the launch gate once a signed-in user is seen or a timer expires, whichever comes first.
 * start stores the callback, starts background work, then arms two triggers: a user LiveData
 * observer bound to the activity and a coroutine in the activity's lifecycleScope. Both triggers
 * call proceed, which shares the callback and job fields. The first successful call delivers true,
 * clears the callback and cancels the timer.
 */
package app.launch

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.base.AppContext
import app.binding.util.NetworkUtils
import app.base.common.core.util.timing.measure
import app.binding.callback.ValueConsumer
import app.application.AppLogger
import app.storage.SettingsStore
import app.binding.layout2.SdkEntry
import O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.data.repository.ConfigRepository
import app.hook.proxy.HookProxy
import app.work.scheduler.TaskWorker
import O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.model.timed.SessionGateWorker
import O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.model.timed.SessionLimiterWorker
import O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.model.timed.SessionStarterWorker
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchGate private constructor() {

    private var callback: ValueConsumer<Boolean>? = null
    private var job: Job? = null

    fun start(activity: FragmentActivity, callback: ValueConsumer<Boolean>) {
        this.callback = callback
        HookProxy.instance.initialize()
        TaskWorker.start(SessionGateWorker::class.java, SessionLimiterWorker::class.java, SessionStarterWorker::class.java)
        ConfigRepository.getInstance().getUserLiveData().observe(activity, { result ->
            result?.let {
                // This path uses the default timeoutReached=false, so it only opens the gate when
                // getCurrentUser is non-null.
                proceed(decryptString(byteArrayOf(), 69))
            }
        })

        // 启动计时
        job = activity.lifecycleScope.launch {
            val delayMs = getDelayMillis()
            AppLogger.logDebug(
                StringDecoder.decode(byteArrayOf(), 10), decryptString(byteArrayOf(), 135) + delayMs
            )
            delay(delayMs)
            // Passing true skips the login check, so the gate opens after the delay even with no
            // user.
            proceed(decryptString(byteArrayOf(), 223), true)
        }

        measure<Unit>(StringDecoder.decode(byteArrayOf(), 146)) {
            SdkEntry.launchDeferred()
        }
    }

    private fun isLoggedIn(): Boolean {
        return if (ConfigRepository.getInstance().getCurrentUser() == null) {
            AppLogger.logDebug(
                decryptString(byteArrayOf(), 227),
                StringDecoder.decode(byteArrayOf(), 245)
            )
            false
        } else {
            true
        }
    }

    private fun proceed(reason: String, timeoutReached: Boolean = false): Boolean {
        AppLogger.logDebug(
            decryptString(byteArrayOf(), 14),
            decryptString(byteArrayOf(), 58) + reason + StringDecoder.decode(byteArrayOf(), 166) + timeoutReached
        )

        // Without a timeout and with no current user, nothing is delivered and the timer keeps
        // running.
        if (!timeoutReached && !isLoggedIn()) return false

        AppLogger.logDebug(
            decryptString(byteArrayOf(), 103),
            decryptString(byteArrayOf(), 187)
        )
        SettingsStore.getInstance().firstRunTime = System.currentTimeMillis()

        callback?.accept(true)
        callback = null
        // Cancels the pending timer so it cannot fire proceed again. When the timer itself called
        // proceed, this cancels its own coroutine, which has no work left.
        job?.cancel()
        job = null
        return true
    }

    fun getDelayMillis(): Long {
        // Offline gives 0, so the gate opens at once. Online gives 3000 ms whatever sessionCount
        // is, so 5 and 2000 both give 3000.
        return if (!NetworkUtils.isNetworkConnected(AppContext.shared.application)) 0L
        else if (SettingsStore.getInstance().sessionCount >= 1000L) 3000L
        else 3000L
    }

    companion object {
        /**
         * lazy is synchronized by default, so all callers share one instance and therefore one
         * callback and job.
         */
        private val instanceLazy = lazy { LaunchGate() }
        val instance: LaunchGate get() = instanceLazy.value

        private val TAG = StringDecoder.decode(byteArrayOf(), 88)
    }
}
