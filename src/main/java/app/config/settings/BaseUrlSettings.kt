package app.config.settings

import app.log.TaggedLogger
import com.u.boh.StringDecoder

object BaseUrlSettings : TaggedLogger() {
    override var baseUrl: String = StringDecoder.decode(byteArrayOf(), 237)
}
