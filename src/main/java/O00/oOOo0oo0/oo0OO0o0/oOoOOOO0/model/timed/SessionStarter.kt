package O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.model.timed

import ads.banner.manager.AdManager
import ads.banner.manager.SdkConfig
import app.prefs.PrefsStore
import app.work.scheduler.AbstractWorkTask
import app.logging.Log2
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder
import java.util.concurrent.TimeUnit

class SessionStarter : AbstractWorkTask() {
    private var startedAt = 0L
        get() = PrefsStore.getLong(decryptString(byteArrayOf(), 150), 0L)
        set(value) {
            field = value
            PrefsStore.putLong(decryptString(byteArrayOf(), 194), value)
        }

    override fun getTag(): String = decryptString(byteArrayOf(), 62)

    override suspend fun awaitEnabled(): Boolean {
        AdManager.getInstance().release()
        AdManager.getInstance().reset()
        Log2.infoFormat(StringDecoder.decode(byteArrayOf(), 247), decryptString(byteArrayOf(), 175))
        startedAt = System.currentTimeMillis()
        return true
    }

    override fun getDelay(attempt: Int): Long {
        return SdkConfig.getInstance().primaryLiveData.value?.let {
             if(it.isSuccess()){
                 TimeUnit.HOURS.toMillis(1)
             } else{
                 TimeUnit.MINUTES.toMillis(5)
             }
        } ?: TimeUnit.MINUTES.toMillis(5)
    }

    companion object Companion {
        @JvmField
        val keyName: String =
            StringDecoder.decode(byteArrayOf(), 79)

        @JvmField
        val labelText: String =
            StringDecoder.decode(byteArrayOf(), 184)

    }
}
