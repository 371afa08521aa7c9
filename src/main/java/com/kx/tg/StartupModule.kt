/*
 * Starts core app services in the main process only, in a fixed order: AppStartup,
 * ServiceInitializer, then AppState with debugging switched on. It then links remote config
 * loading to the notice dialog manager. Priority is a fixed 1 and the other hooks do nothing.
 */
package com.kx.tg

import app.ads.api.lifecycle.ModuleInitializer
import app.core.context.AppStartup
import app.application.AppState
import app.dialog.config.NoticeDialogManager
import app.router.service.ServiceInitializer
import android.app.Application
import android.content.Context
import com.app.config.RemoteConfig

class StartupModule : ModuleInitializer {

    override fun initSdk(application: Application, isMainProcess: Boolean) {
        if (!isMainProcess) return
        AppStartup.init(application)
        ServiceInitializer.init(application)
        // Set before AppState.init, so initialization already sees debugging enabled.
        AppState.debugEnabled = true
        AppState.init(application)
        // the notices come with the remote config, once its load completes
        RemoteConfig.setListener { NoticeDialogManager.getInstance().onResponse(RemoteConfig.loadConfig()) }
    }

    override fun getPriority(): Int = 1

    override fun applyPriority(application: Application, appPriority: Int) {}

    override fun onAttach(app: Application) {}

    override fun onAppStart(app: Application) {}

    override fun initWithContext(application: Application, context: Context, isInMainProcess: Boolean) {}
}
