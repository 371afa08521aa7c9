package app.signature.util

import app.log.TaggedLogger

/**
 * The tagged logger that the daily event counter and the session gates write to.
 */
object ConfigHolder : TaggedLogger() {
    val instance: ConfigHolder
        get() = this
}
