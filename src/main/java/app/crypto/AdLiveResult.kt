package app.crypto

import android.util.Log

/** Log priorities the loggers of this package are called with. */
object AdLiveResult {
    const val VERBOSE = Log.VERBOSE
    const val DEBUG = Log.DEBUG
    const val INFO = Log.INFO
    const val WARN = Log.WARN
    const val ERROR = Log.ERROR
}
