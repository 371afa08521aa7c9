/*
 * Plugs app startup into a module lifecycle: initSdk calls applicationOnCreate and then init on
 * the shared SdkBootstrap instance, onAppStart registers the splash ad controller with the
 * application, and the remaining hooks do nothing.
 */
package com.app.startup

import android.app.Application
import android.content.Context
import app.ads.api.lifecycle.ModuleInitializer
import app.ads.splash.SplashAdController
import com.bridemex.bootstrap.SdkBootstrap

class AppStartupInitializer : ModuleInitializer {
    override fun getPriority(): Int = Int.MAX_VALUE
    override fun applyPriority(app: Application, priority: Int) {}
    override fun initWithContext(app: Application, context: Context, isMainProcess: Boolean) {}
    override fun initSdk(app: Application, debug: Boolean) {
        SdkBootstrap.getSharedInstance().run { applicationOnCreate(app); init() }
    }
    override fun onAttach(app: Application) {}
    override fun onAppStart(app: Application) = SplashAdController.instance.register(app)
}
