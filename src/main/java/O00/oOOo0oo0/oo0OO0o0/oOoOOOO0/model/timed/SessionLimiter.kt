package O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.model.timed

import app.log.TaggedLogger
import app.prefs.PrefsStore
import app.work.scheduler.AbstractWorkTask
import app.work.scheduler.TimedResult
import app.config7.Settings2
import O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.data.repository.ConfigRepository
import app.signature.util.ConfigHolder
import O00.oOOo0oo0.oo0OO0o0.oOooOO.binding.RouteParams
import app.route.list.DataProvider
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder
import java.util.concurrent.TimeUnit

class SessionLimiter : AbstractWorkTask() {

    private fun getSessionLimitMillis(): Long {
        return Settings2
            .getLongFallback(TimeUnit.HOURS.toSeconds(6))
            .times(1000)
    }

    override fun getTag(): String = decryptString(byteArrayOf(), 85)

    override suspend fun awaitEnabled(): Boolean {
        ConfigHolder.instance.log(
            decryptString(byteArrayOf(), 175),
            decryptString(byteArrayOf(), 186) + activeCount
        )
        if (activeCount > 0) {
            val parent = RouteParams.instance.navigate(StringDecoder.decode(byteArrayOf(), 252)) as? DataProvider
            parent?.refresh()
        }
        return ConfigRepository
            .getInstance()
            .applyLimiterState(activeCount > 0)
    }

    // Remaining part of the session limit while the stored result allows it, otherwise a five-minute retry.
    override fun getDelay(value: Int): Long {
        val limit =  getSessionLimitMillis()
        val elapsed = state.elapsedMillis()
        val result = state.result
        ConfigHolder.instance.log(
            StringDecoder.decode(byteArrayOf(), 203),
            decryptString(byteArrayOf(), 22) + result
                + StringDecoder.decode(byteArrayOf(), 158) + elapsed
                + StringDecoder.decode(byteArrayOf(), 40) + limit
        )
        return if (result && elapsed <= limit) {
            limit - elapsed
        } else {
            TimeUnit.MINUTES.toMillis(5)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        activeCount = activeCount + 1
    }

    companion object Companion {
        const val sixHoursMillis: Long = 21600000L

        private var activeCount: Int = 0

        private var state: TimedResult =
            PrefsStore.getSerializable(decryptString(byteArrayOf(), 234), TimedResult::class.java)
                ?: TimedResult(0L, true)

        @JvmField
        val storageKey: String = StringDecoder.decode(byteArrayOf(), 146)

        @JvmField
        val logPrefix: String = decryptString(byteArrayOf(), 72)

        fun getState(): TimedResult {
            return state
        }

        fun setState(value: TimedResult) {
            state = value
            val key = decryptString(byteArrayOf(), 37)
            PrefsStore.putSerializable(key, value)
        }

        fun getActiveCount(): Int {
            return activeCount
        }

        fun setActiveCount(value: Int) {
            activeCount = value
        }
    }
}
