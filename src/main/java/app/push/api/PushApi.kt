package app.push.api

import android.content.Context
import com.u.boh.StringDecoder

interface PushApi {
    /** Named so, as the Java start code reaches it (PushApi.companion.getApi()). */
    companion object companion {
        val tag = StringDecoder.decode(byteArrayOf(), 137)
        val tagName = StringDecoder.decode(byteArrayOf(), 167)

        @JvmStatic
        val instance: TrackerFacade by lazy {
            ScenarioRegistry.getInstance()
        }

        /** The push facade the start code drives. */
        fun getApi(): TrackerFacade = instance
    }

    /**
     * initialize [PushApi].
     */
    fun init(context: Context)

    fun isInitialized(): Boolean
    fun getStatus(): Any
    fun disable(context: Context)
}
