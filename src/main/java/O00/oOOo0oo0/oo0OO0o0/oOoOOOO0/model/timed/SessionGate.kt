package O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.model.timed

import app.log.TaggedLogger
import app.prefs.PrefsStore
import app.work.scheduler.AbstractWorkTask
import app.work.scheduler.TimedResult
import app.config7.Settings2
import O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.data.repository.ConfigRepository
import app.signature.util.ConfigHolder
import app.hook.proxy.HookProxy
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder
import java.util.concurrent.TimeUnit

class SessionGate : AbstractWorkTask() {

    private fun getSessionLimitMillis(): Long {
        return Settings2.getLongValue(TimeUnit.HOURS.toSeconds(6)) * 1000
    }

    override fun getTag(): String = decryptString(byteArrayOf(), 243)

    override fun isEnabled(): Boolean {
        HookProxy.run {
            return hook != null && !intercept()
        }
    }

    override suspend fun awaitEnabled(): Boolean {
        ConfigHolder.instance.log(
            decryptString(byteArrayOf(), 244),
            decryptString(byteArrayOf(), 248) + activeCount
        )
        return ConfigRepository
            .getInstance()
            .applyGateState(activeCount > 0)


    }

    // Remaining part of the session limit while the stored result allows it, otherwise a five-minute retry.
    override fun getDelay(attempt: Int): Long {
        val limit = getSessionLimitMillis()
        val elapsed = state.elapsedMillis()
        val result = state.result
        ConfigHolder.instance.log(
            StringDecoder.decode(byteArrayOf(), 46),
            StringDecoder.decode(byteArrayOf(), 196) + result
                + StringDecoder.decode(byteArrayOf(), 190) + elapsed
                + StringDecoder.decode(byteArrayOf(), 216) + limit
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

        const val fiveMinutesMillis: Long = 300000L

        private var activeCount: Int = 0

        var state: TimedResult =
            PrefsStore.getSerializable(StringDecoder.decode(byteArrayOf(), 17), TimedResult::class.java)
                ?: TimedResult(0L, true)
            set(value) {
                value.also { field = it }
                val key = StringDecoder.decode(byteArrayOf(), 121)
                PrefsStore.putSerializable(key, value)

            }

        @JvmField
        val storageKey: String = StringDecoder.decode(byteArrayOf(), 186)

        @JvmField
        val logPrefix: String = StringDecoder.decode(byteArrayOf(), 161)

    }
}
