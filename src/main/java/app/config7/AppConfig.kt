package app.config7

import com.u.boh.StringDecoder

/** The name of the config map's enabled flag; its text is hidden, so it is the decoder's value for its key. */
object AppConfig {
    @JvmStatic
    fun enabledFlagKey(): String = StringDecoder.decode(byteArrayOf(), 36)
}
