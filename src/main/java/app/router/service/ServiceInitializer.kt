package app.router.service

import android.app.Application

object ServiceInitializer {
    fun init(application: Application) {
        loadServices(AppInitializer::class.java)?.forEach { it.initialize(application) }
    }
}
