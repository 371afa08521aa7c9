package com.belvelor.session

import android.app.Application
import android.content.Context
import app.ads.api.lifecycle.ModuleInitializer
import app.logging.bridge.EventLogger
import app.databinding.mapper2.LifecycleSessionBinder
import ads.popup.launcher.AppContextHolder

class BootstrapInitializer : ModuleInitializer {
    
    override fun applyPriority(app: Application, p: Int) {}
    
    override fun onAttach(base: Application) {}
    
    override fun onAppStart(app: Application) {}
    
    override fun initSdk(app: Application, canInit: Boolean) {
        AppContextHolder.init(app)
        EventLogger.getInstanceLazy().setDelegate(LifecycleSessionBinder())
    }
    
    override fun initWithContext(
        app: Application,
        ctx: Context,
        canInit: Boolean
    ) {}
    
    override fun getPriority(): Int = 1
}
