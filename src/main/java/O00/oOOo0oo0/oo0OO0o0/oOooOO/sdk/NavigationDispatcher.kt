package O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk

/**
 * Hands the app's stop and resume requests on to the content plug-in's [PluginHost], once the
 * program that loads the plug-in has set it.
 */
object NavigationDispatcher {
    @JvmStatic
    val instance: NavigationDispatcher
        get() = this

    @Volatile
    var host: PluginHost? = null

    @JvmStatic
    fun shutdown() {
        host?.shutdown()
    }

    @JvmStatic
    fun resume() {
        host?.resume()
    }
}
