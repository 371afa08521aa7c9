package app.config.store

import app.router.RouteTable

/**
 * Tells the launch gate which route to open: the route a launch or deep link names, else the main screen.
 */
class ConfigLoader {

    fun loadPage(url: String, title: String, callback: (String) -> Unit) {
        callback(url.ifEmpty { RouteTable.MAIN })
    }

    fun loadTargetDeepLink(scheme: String, query: String, callback: (String) -> Unit) {
        callback(RouteTable.MAIN)
    }

    companion object {
        private val instance = ConfigLoader()

        @JvmStatic
        fun getInstance(): ConfigLoader = instance
    }
}
