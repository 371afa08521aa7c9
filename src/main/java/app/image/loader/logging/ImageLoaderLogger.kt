package app.image.loader.logging

import app.logging.Log2

/** Log line of the no-op image loader (app.image.loader.ImageLoader). */
object ImageLoaderLogger {
    fun log(tag: String, msg: String) {
        Log2.debug(tag, msg)
    }
}
