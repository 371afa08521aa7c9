package com.mqa.jdsjzh

import android.app.Application
import app.ads.api.DefaultAppInfo
import app.crypto.AppHolder
import app.binding.callback.DeviceInfoProvider
import app.lifecycle.tracking.BaseAppInitializer
import O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk.Dimensions
import O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk.ProviderConfig
import java.util.concurrent.Callable

/**
 * The app's initializer: the SDK settings (privacy not yet agreed, a 360x640 design size) and the
 * device info it hands to the SDK entry.
 */
class MainAppInitializer(application: Application) : BaseAppInitializer(application) {

    init {
        // The setup step's logger looks the process name up through the app holder (AppStartup sets it
        // only later, from the module initializers).
        AppHolder.init(application)
    }

    override fun createSettings(): ProviderConfig =
        ProviderConfig(target = Dimensions(360, 640), classCallable = Callable { null })

    override fun createStorage(): DeviceInfoProvider = DefaultAppInfo()
}
