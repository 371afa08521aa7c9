package com.kx.tg

import app.ads.api.lifecycle.ModuleInitializer
import app.core.context.AppStartup
import app.application.AppState
import app.router.service.ServiceInitializer
import android.app.Application
import android.content.Context

class StartupModule : ModuleInitializer {

    override fun initSdk(application: Application, isMainProcess: Boolean) {
        if (!isMainProcess) return
        AppStartup.init(application)
        ServiceInitializer.init(application)
        AppState.debugEnabled = true
        AppState.init(application)
    }

    override fun getPriority(): Int = 1

    override fun applyPriority(application: Application, appPriority: Int) {}

    override fun onAttach(app: Application) {}

    override fun onAppStart(app: Application) {}

    override fun initWithContext(application: Application, context: Context, isInMainProcess: Boolean) {}
}
