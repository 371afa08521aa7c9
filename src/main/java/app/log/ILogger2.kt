package app.log

/** A log back end: prints one line at a priority of android.util.Log. */
interface ILogger2 {
    fun println(priority: Int, tag: String, msg: String, tr: Throwable?)
}
