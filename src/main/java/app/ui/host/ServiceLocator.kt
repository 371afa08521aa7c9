package app.ui.host

import app.core.context.AppStartup

/**
 * Looks up the app's registered services by type, through [AppStartup].
 */
object ServiceLocator {

    @JvmStatic
    fun <T> get(type: Class<T>): T? = AppStartup.forClass(type).get()

    @JvmStatic
    fun <T> getAll(type: Class<T>): List<T> = AppStartup.forClass(type).getAll()
}
