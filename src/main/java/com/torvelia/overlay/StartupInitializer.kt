package com.torvelia.overlay

import android.app.Application
import android.content.Context
import app.binding.DebugLog
import app.ads.lifecycle.AdOverlayLifecycleCallbacks
import app.ads.api.lifecycle.ModuleInitializer
import com.u.boh.StringDecoder

class StartupInitializer : ModuleInitializer {
    
    override fun applyPriority(app: Application, p: Int) {
    }
    
    override fun onAttach(base: Application) {
    }
    
    override fun onAppStart(app: Application) {
    }
    
    override fun initSdk(app: Application, canInit: Boolean) {
        if (!canInit) return
        val logTag2 = StringDecoder.decryptString(byteArrayOf(), 71)
        val logMessage2 = StringDecoder.decryptString(byteArrayOf(), 177)
        DebugLog.debugFormat(logTag2, logMessage2)
        AdOverlayLifecycleCallbacks.register(app)
    }
    
    override fun initWithContext(
        app: Application,
        ctx: Context,
        canInit: Boolean
    ) {
    }
    
    override fun getPriority(): Int = 1
}
