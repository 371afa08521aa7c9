/*
 * Holds a logger tag decoded once when this singleton initializes.
 */
package image.loader.bitmap.settings

import app.log.TaggedLogger
import com.u.boh.StringDecoder

object CacheNameHolder : TaggedLogger() {
    override var tag: String = StringDecoder.decode(byteArrayOf(), 164)
}
