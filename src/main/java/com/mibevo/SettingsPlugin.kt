/*
 * Registers a module initializer that does work only in debug builds. initSdk passes the
 * Application to the bootstrap initializer's lazy instance. initWithContext first installs a
 * device-identity provider initialized with the given context, then runs that same lazy instance's
 * context setup.
 */
package com.mibevo

import android.app.Application
import android.content.Context
import app.ads.api.lifecycle.ModuleInitializer
import app.bootstrap.AppInitializer
import app.deviceid.DeviceIdentityProvider
import app.deviceinfo.provider.ProviderHolder
import com.u.boh.StringDecoder.decryptString

class SettingsPlugin : ModuleInitializer {
    override fun getPriority(): Int = 1

    override fun applyPriority(
        app: Application,
        priority: Int,
    ) {
    }

    override fun initSdk(
        app: Application,
        isDebug: Boolean,
    ) {
        // Release builds return here, so the lazy bootstrap instance never receives the
        // Application.
        if (!isDebug) return
        app.also(AppInitializer.instance.lazy::initWithApplication)
    }

    override fun initWithContext(
        app: Application,
        context: Context,
        isDebug: Boolean,
    ) {
        // Outside debug builds the provider holder is left untouched and the context setup is
        // skipped.
        if (!isDebug) return
        ProviderHolder.provider.setProvider(DeviceIdentityProvider().apply { init(context) })
        AppInitializer.instance.lazy.initSdkWithContext(app, context)
    }

    override fun onAttach(app: Application) {}

    override fun onAppStart(app: Application) {}

    companion object {
        @JvmField
        val label = decryptString(byteArrayOf(), 43)
    }
}
