/*
 * Turns an integer result into a Boolean for a ValueConsumer. PermissionResultHandler and
 * ResultHandler report true on Activity.RESULT_OK. On any other value or null they call
 * forwardRequest, which shows SplashAdFragment once more and sends its code to
 * BooleanResultHandler or its error to ErrorHandler. delayedLaunch suspends for a given time, then
 * starts an ActivityCheckRunner on a new main-thread scope.
 */
package app.launch

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.binding.callback.ValueConsumer
import app.binding.layout2.AnalyticsLogger
import app.cache.room.KvStore
import app.launch.SdkFlagWriter.ActivityCheckRunner
import app.ui.ad2.SplashAdFragment
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Activity-result callbacks, an error handler, and a delayed launch.
 */
object PermissionHelper {

    /** The second request after a first that did not end with RESULT_OK: the splash ad once more, its result final. */
    private fun forwardRequest(activity: FragmentActivity, consumer: ValueConsumer<Boolean>) {
        // Both handlers get the same consumer, so the retry's outcome goes to the original caller.
        // observeRoute puts the new fragment over android.R.id.content of this activity's fragment
        // manager.
        val onResult = BooleanResultHandler(consumer)
        val onError = ErrorHandler(consumer)
        SplashAdFragment.getInstance().observeRoute(activity.supportFragmentManager)
            .subscribe({ onResult(it) }, { onError(it) })
    }

    /**
     * Waits [delayMillis], then continues the check for [activity] on the main scope.
     */
    private suspend fun delayedLaunch(
        activity: FragmentActivity,
        delayMillis: Long,
        primary: ValueConsumer<Boolean>,
        secondary: ValueConsumer<Boolean>
    ) {
        delay(delayMillis)
        // A fresh MainScope is made per call, so the runner runs on the main thread and is not
        // cancelled with the caller's coroutine.
        MainScope().launch {
            ActivityCheckRunner(activity, delayMillis, primary, secondary).run()
        }
    }

    /**
     * Makes the same decision as ResultHandler: RESULT_OK ends with true, and anything else gets
     * one more try through forwardRequest.
     */
    internal class PermissionResultHandler(
        private val consumer: ValueConsumer<Boolean>,
        private val activity: FragmentActivity
    ) : (Int?) -> Unit {
        override fun invoke(userType: Int?) {
            // Activity.RESULT_OK is -1, the code SplashAdFragment emits on FINISHED. A finished ad
            // gives true, while -2, -3 or null start the second attempt.
            if (userType == null || userType != Activity.RESULT_OK) {
                forwardRequest(activity, consumer)
            } else {
                consumer.accept(true)
            }
        }
    }

    /**
     * Runs when the retry's Observable signals an error. It logs one analytics event with a single
     * parameter, writes false under a KvStore key, and then reports false.
     */
    internal class ErrorHandler(private val consumer: ValueConsumer<Boolean>) : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            AnalyticsLogger.logEvent(
                decryptString(byteArrayOf(), 222),
                mapOf<String, String>(StringDecoder.decodeString(byteArrayOf(), 181) to decryptString(byteArrayOf(), 38))
            )
            KvStore.putBoolean(decryptString(byteArrayOf(), 215), false)
            consumer.accept(false)
        }
    }

    internal class ResultHandler(
        private val consumer: ValueConsumer<Boolean>,
        private val activity: FragmentActivity
    ) : (Int?) -> Unit {
        override fun invoke(data: Int?) {

            if (data == null || data != Activity.RESULT_OK) {
                forwardRequest(activity, consumer)
            } else {
                consumer.accept(true)
            }
        }
    }

    internal class BooleanResultHandler(private val consumer: ValueConsumer<Boolean>) : (Int?) -> Unit {
        override fun invoke(value: Int?) {

            // No further retry happens here. A -2 or -3 from the second splash ad gives false, and
            // -1 gives true.
            if (value == null || value != Activity.RESULT_OK) {
                consumer.accept(false)
            } else {
                consumer.accept(true)
            }
        }
    }
}
