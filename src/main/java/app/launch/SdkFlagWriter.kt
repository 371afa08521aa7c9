/*
 * Runs an ad-gated startup flow and turns each outcome into a Boolean handed to a ValueConsumer.
 * ActivityCheckRunner launches a package through ActivityLauncher, and on a LOADED or PENDING
 * state it shows the splash ad fragment through requestWithFallback. The nested function classes
 * adapt other results into that Boolean: analytics events, a KvStore flag, ad load states,
 * activity result codes and a polled ad count. The only state shared between calls is the
 * AtomicBoolean passed into FirstResultGuard, which lets a single callback fire once across
 * several ad envelopes.
 */
package app.launch

import ads.banner.manager.AdManager
import android.app.Activity.RESULT_OK
import androidx.fragment.app.FragmentActivity
import app.binding.callback.Resource
import app.binding.callback.ValueConsumer
import app.binding.layout2.AnalyticsLogger
import app.cache.room.KvStore
import app.item.Envelope
import app.launch2.ActivityLauncher
import app.logging.Log2
import app.model.descriptor.AdState
import app.model.descriptor.DescriptorList
import app.ui.ad2.SplashAdFragment
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout

object SdkFlagWriter {

    /**
     * The logger is looked up again on every call instead of being held in a field.
     */
    private fun getLogger(): Log2.TaggedLogger = Log2.getDefaultLogger()

    /**
     * Shows the splash ad over [activity]: RESULT_OK (watched to the end) reports true to [primaryCallback],
     * another result hands the request on ([PermissionHelper]'s second request), an error reports false to
     * [fallbackCallback].
     */
    private fun requestWithFallback(
        activity: FragmentActivity,
        timeoutMs: Long,
        primaryCallback: ValueConsumer<Boolean>,
        fallbackCallback: ValueConsumer<Boolean>,
    ) {
        val onResult = PermissionHelper.PermissionResultHandler(primaryCallback, activity)
        val onError = PermissionHelper.ErrorHandler(fallbackCallback)
        SplashAdFragment.getInstance().observeRoute(activity.supportFragmentManager)
            .subscribe({ onResult(it) }, { onError(it) })
    }

    /** Logs an event, persists the flag and forwards the result to the callback. */
    private class ResultForwarder(private val callback: ValueConsumer<Boolean>) : (Boolean) -> Unit {
        override fun invoke(result: Boolean) {
            AnalyticsLogger.logEvent(StringDecoder.decode(byteArrayOf(), 161), mapOf(StringDecoder.decode(byteArrayOf(), 77) to decryptString(byteArrayOf(), 35)))
            // The flag is written before the callback runs, so it is already stored when the
            // callback reacts. It is stored as true whatever the result is.
            KvStore.instance.putBoolean(decryptString(byteArrayOf(), 185), true)
            callback.accept(result)
        }
    }

    /**
     * Handles a DescriptorList load result and reports true through the callback, either at once
     * or after AdManager reaches a ready state.
     */
    private class FirstResultGuard(
        private val timeoutMs: Long,
        private val callback: ValueConsumer<Boolean>,
        private val notified: AtomicBoolean,
    ) : (Resource<DescriptorList>) -> Boolean {
        override fun invoke(res: Resource<DescriptorList>): Boolean {
            if (res.isSuccess()) {
                AnalyticsLogger.logEvent(decryptString(byteArrayOf(), 136), mapOf(StringDecoder.decode(byteArrayOf(), 57) to decryptString(byteArrayOf(), 178)))
                AdManager.getInstance().loadWithDelay(StringDecoder.decode(byteArrayOf(), 71), timeoutMs) { d ->
                    notifyIfFirst(notified, callback, d)
                }
            } else {
                // A failed or non-success resource still reports true and skips the ad load
                // entirely.
                callback.accept(true)
            }
            // The function returns true on both branches.
            return true
        }
        companion object {
            private fun notifyIfFirst(
                notified: AtomicBoolean,
                callback: ValueConsumer<Boolean>,
                d: Envelope<out Any?>,
            ) {
                getLogger().wtf(StringDecoder.decode(byteArrayOf(), 30) + d)
                when (d.route) {
                    AdState.READY, AdState.LOADED -> {
                        // compareAndSet lets only the first READY or LOADED envelope among guards
                        // sharing this AtomicBoolean reach the callback. For example, if READY
                        // arrives and then LOADED, only READY calls accept(true). Every other
                        // route is ignored and does not call the callback.
                        val won = notified.compareAndSet(false, true)
                        if (won) {
                            callback.accept(true)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    private class IntResultCallback(private val callback: ValueConsumer<Boolean>) : (Int?) -> Unit {
        override fun invoke(r: Int?) {
            // A null result also differs from RESULT_OK, so it reports false.
            if (r != RESULT_OK) {
                callback.accept(false)
            } else {
                callback.accept(true)
            }
        }
    }

    /** Polls the ad count until it is positive or the timeout passes, then reports true. */
    private class TimeoutRunner(
        private val callback: ValueConsumer<Boolean>,
        private val timeoutMs: Long,
    ) {
        suspend fun run() {
            // runCatching also catches the timeout exception from withTimeout, so the code keeps
            // going and the callback still fires.
            val r = runCatching {
                withTimeout(timeoutMs) { retryDelayLoop() }
            }
            getLogger().wtf(
                StringDecoder.decode(byteArrayOf(), 133) +
                    r.isSuccess +
                    StringDecoder.decode(byteArrayOf(), 163) +
                    r.getOrElse { 0 } +
                    ']',
            )
            // True is reported whether a positive count was found or the wait timed out.
            callback.accept(true)
        }

        private suspend fun CoroutineScope.retryDelayLoop(): Int {
            var c = 0
            // An exception from getAdCount counts as 0, so polling continues. With timeoutMs 2000
            // and a count that stays 0, checks run at about 0, 800 and 1600 ms, and the timeout
            // cancels the delay at 2000 ms.
            while (c <= 0 && isActive) {
                c = runCatching {
                    AdManager.getInstance().getAdCount(decryptString(byteArrayOf(), 171))
                }.getOrElse { 0 }
                if (c <= 0) {
                    delay(800)
                }
            }
            return c
        }
    }

    /** Starts the activity check and dispatches on the reported state. */
    internal class ActivityCheckRunner(
        private val activity: FragmentActivity,
        private val timeoutMs: Long,
        private val primaryCallback: ValueConsumer<Boolean>,
        private val fallbackCallback: ValueConsumer<Boolean>,
    ) {
        fun run() {
            ActivityLauncher.launchPackageWithCallback(activity, decryptString(byteArrayOf(), 111)) { d ->
                dispatchOutcome(activity, timeoutMs, primaryCallback, fallbackCallback, d)
            }
        }

        private fun dispatchOutcome(
            activity: FragmentActivity,
            timeoutMs: Long,
            primaryCallback: ValueConsumer<Boolean>,
            fallbackCallback: ValueConsumer<Boolean>,
            d: AdState?,
        ) {
            getLogger().wtf(decryptString(byteArrayOf(), 220) + d)
            // For FAILED, null or any other state, neither callback is invoked.
            when (d) {
                AdState.LOADED, AdState.PENDING -> requestWithFallback(activity, timeoutMs, primaryCallback, fallbackCallback)
                AdState.FAILED -> AnalyticsLogger.logEvent(StringDecoder.decode(byteArrayOf(), 208), mapOf(StringDecoder.decode(byteArrayOf(), 153) to decryptString(byteArrayOf(), 180)))
                else -> Unit
            }
        }
    }
}
