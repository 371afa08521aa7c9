/*
 * Builds an AdRenderer whose data flow emits true once a gated wait finishes. On invoke it reads a
 * page value from the intent and works out how much of a configured minimum interval since
 * adData's last request remains. It logs these numbers, then launches a resume-bound coroutine
 * that passes the delay to adData.runDelayedIfRequired. That call's callback posts true to a
 * LiveData, which is exposed as the returned flow.
 */
package app.flow

import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.bootstrap.AppInitializer
import app.binding.layout2.AnalyticsLogger
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ResumeGateState(
    private val activity: FragmentActivity,
    private val adData: AdData,
) : () -> AdRenderer {

    override fun invoke(): AdRenderer {
        val gateLiveData: MutableLiveData<Boolean> = MutableLiveData()

        val priorPage = activity.intent
            .getStringExtra(decryptString(byteArrayOf(), 193))
            .orEmpty()

        val elapsed = System.currentTimeMillis() - adData.lastRequestTime
        // The config value is in seconds, and a missing or non-numeric value falls back to 10, so
        // 10 becomes 10000 ms.
        val minIntervalSeconds = AppInitializer.instance.lazy.decryptValue(StringDecoder.decode(byteArrayOf(), 93)).toIntOrNull() ?: 10
        val minIntervalMs = minIntervalSeconds * 1000L

        // Wait out the rest of the minimum interval, but only when the intent carried no value
        val delayMs = if (elapsed < minIntervalMs && priorPage.isEmpty()) {
            // Example: 4000 ms elapsed against a 10000 ms minimum gives a 6000 ms delay.
            minIntervalMs - elapsed
        } else {
            0L
        }

        AnalyticsLogger.logEvent(
            StringDecoder.decode(byteArrayOf(), 14),
            mapOf(decryptString(byteArrayOf(), 174) to StringDecoder.decode(byteArrayOf(), 83),
                decryptString(byteArrayOf(), 182) to priorPage, StringDecoder.decode(byteArrayOf(), 54) to elapsed.toString(),
                decryptString(byteArrayOf(), 220) to delayMs.toString())
        )

        activity.lifecycleScope.launchWhenResumed {
            val callback = Consumer<Boolean> { markReady(gateLiveData) }
            adData.runDelayedIfRequired(priorPage.isNotEmpty(), delayMs, activity, callback)
        }

        return AdRenderer(
            adRenderer = decryptString(byteArrayOf(), 155),
            adId = -1L,
            isFetch = true,
            data = gateLiveData.asFlow()
        )
    }

    private fun markReady(liveData: MutableLiveData<Boolean>) {
        // Posts through a main-thread scope because LiveData.value must be set on the main thread.
        MainScope().launch { liveData.value = true }
    }
}
