package app.crypto

import app.log.TaggedLogger
import com.u.boh.StringDecoder

object StoredValueHolder : TaggedLogger() {
    override var tag: String = StringDecoder.decode(byteArrayOf(), 93)

    val instance: StoredValueHolder
        get() = this

    /** The log priority its callers pass to TaggedLogger.log. */
    const val DEBUG = android.util.Log.DEBUG
}
