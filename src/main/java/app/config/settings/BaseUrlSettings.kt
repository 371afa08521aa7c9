/*
 * Singleton logger whose tag is decoded once when the object initializes; instance returns the
 * object itself.
 */
package app.config.settings

import app.log.TaggedLogger
import com.u.boh.StringDecoder

object BaseUrlSettings : TaggedLogger() {
    override var tag: String = StringDecoder.decode(byteArrayOf(), 237)

    val instance: BaseUrlSettings
        get() = this
}
