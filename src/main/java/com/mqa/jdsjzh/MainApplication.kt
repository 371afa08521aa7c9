package com.mqa.jdsjzh

import app.ui.base.AppInitializer
import app.ui.base.BaseApplication

/**
 * The app's Application: its start runs through [MainAppInitializer].
 */
class MainApplication : BaseApplication() {
    override fun createDelegate(): AppInitializer = MainAppInitializer(this)
}
