package app.push.api

import android.content.Context
import com.u.boh.StringDecoder

interface PushApi {
    companion object {
        val tag = StringDecoder.decode(byteArrayOf(), 137)
        val tagName = StringDecoder.decode(byteArrayOf(), 167)

        @JvmStatic
        val instance: TrackerFacade by lazy {
            ScenarioRegistry.getInstance()
        }
    }

    /**
     * initialize [PushApi].
     */
    fun init(context: Context)

    fun isInitialized(): Boolean
    fun getStatus(): Any
    fun disable(context: Context)
}
