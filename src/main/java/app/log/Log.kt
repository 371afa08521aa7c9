package app.log

/** One line at the given priority through the app's logger. */
fun log(priority: Int, tag: String, msg: String) {
    Logger2.lazyInstance().println(priority, tag, msg, null)
}
