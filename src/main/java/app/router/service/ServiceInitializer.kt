/*
 * Runs init(application) on each loaded AppInitializer; a null service list is skipped.
 */
package app.router.service

import android.app.Application
import app.binding.ext.app.AppInitializer

object ServiceInitializer {
    fun init(application: Application) {
        loadServices(AppInitializer::class.java)?.forEach { it.init(application) }
    }
}
