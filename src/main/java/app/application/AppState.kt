package app.application

import android.app.Application
import app.binding.ext.app.AppInitializer
import app.binding.marker.MmkvManager
import app.ui.host.ServiceLocator
import app.ui.util2.ActivityTracker

/**
 * Application state controller.
 *
 * Holds the global Application instance and the debug flag, and runs startup initialization.
 */
object AppState {
    lateinit var application: Application

    var debugEnabled: Boolean = false

    /**
     * Performs initialization of the application.
     *
     * @param application The global Application instance.
     */
    fun init(application: Application) {
        this.application = application

        loadModules(application)

        MmkvManager.init(application)

        ActivityTracker.register(application)
    }

    /**
     * Loads modules.
     *
     * @param application The global Application instance.
     */
    fun loadModules(application: Application) {
        for (initializer in ServiceLocator.getAll(AppInitializer::class.java)) {
            initializer.init(application)
        }
    }
}
