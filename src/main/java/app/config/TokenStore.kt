/*
 * Singleton logger with a mutable tag decoded at initialization; instance returns itself.
 */
package app.config

import app.log.TaggedLogger
import app.util.codec.decryptString

/**
 * 持有可读写标签字符串的单例。
 */
object TokenStore : TaggedLogger() {
    override var tag: String = decryptString(byteArrayOf(), 54)

    val instance: TokenStore
        get() = this
}
