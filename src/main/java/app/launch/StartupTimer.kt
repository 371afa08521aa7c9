/*
 * Runs a one-shot startup gate as a lazily created singleton. start stores the finish callback,
 * observes ConfigRepository's loginState with the activity as lifecycle owner, and launches a
 * coroutine in the activity's lifecycleScope that waits delayMillis. The path that reaches
 * finishStartup records the first-run time, passes true to the callback, clears it and cancels the
 * timer job. start must run first, since onFinish is set only there.
 */
package app.launch

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.binding.callback.ValueConsumer
import app.binding.util.NetworkUtils
import O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.data.repository.ConfigRepository
import app.util.LogUtils as Logger2
import app.storage.SettingsStore
import app.ui.base.AppContext
import app.network.model2.ApiResponse
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Finishes startup when the login state arrives or when the delay runs out, whichever comes first.
 */
class StartupTimer private constructor() {

    private var timerJob: Job? = null
    private var onFinish: ValueConsumer<Boolean>? = null

    val delayMillis: Long
        get() {
            val isNetworkConnected =
                NetworkUtils.isNetworkConnected(AppContext.shared.getApplication())
            // With no network the wait is zero, so the timeout path finishes at once, and with
            // network it waits 5000 ms.
            return if (!isNetworkConnected) 0 else 5000L
        }

    fun start(activity: FragmentActivity, onFinish: ValueConsumer<Boolean>) {
        this.onFinish = onFinish

        ConfigRepository.getInstance()
            .loginState
            .observe(activity) { response -> onLoginChanged(this, response) }

        // The job belongs to the activity's lifecycle, so destroying the activity cancels the
        // pending wait.
        timerJob = activity.lifecycleScope.launch {
            val delayMillis: Long = this@StartupTimer.delayMillis
            Logger2.logDebug(
                decryptString(byteArrayOf(), 72),
                decryptString(byteArrayOf(), 222) + delayMillis
            )
            delay(delayMillis)

            // The timeout path passes success = true and the login path uses the default false,
            // yet both pass true to the callback.
            finishStartup(decryptString(byteArrayOf(), 56), true)
        }
    }

    private fun finishStartup(reason: String, success: Boolean = false): Boolean {
        Logger2.logDebug(
            decryptString(byteArrayOf(), 204),
            StringDecoder.decode(byteArrayOf(), 204) + reason + decryptString(byteArrayOf(), 224) + success
        )

        SettingsStore.getInstanceLazy().firstRunTime = System.currentTimeMillis()

        // Because onFinish is nulled, a later finishStartup call, such as another login-state
        // emission, still logs and rewrites firstRunTime but does not call back again.
        onFinish?.accept(true)
        onFinish = null

        // On the login path this stops the pending delay. On the timeout path the job is already
        // finishing.
        timerJob?.cancel()
        timerJob = null

        return true
    }

    companion object {
        private val LOG_TAG = decryptString(byteArrayOf(), 22)

        /**
         * lazy's default synchronized mode gives every caller of get() the same instance.
         */
        private val lazyInstance = lazy { StartupTimer() }

        private val instance: StartupTimer
            get() = lazyInstance.value

        fun get(): StartupTimer = instance

        /**
         * Any login-state emission ends startup, whether or not the response has data.
         */
        private fun onLoginChanged(timer: StartupTimer, response: ApiResponse<*>) {
            Logger2.logDebug(
                StringDecoder.decode(byteArrayOf(), 122),
                decryptString(byteArrayOf(), 146) + response.hasData()
            )
            timer.finishStartup(StringDecoder.decode(byteArrayOf(), 105))
        }
    }
}
