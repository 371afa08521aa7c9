/*
 * Module initializer that reports a fixed priority of 1 and leaves every lifecycle hook empty, so
 * registering it runs no setup in any build, debug or release, whatever order the hooks are called
 * in.
 */
package com.v.aro

import android.app.Application
import android.content.Context
import app.ads.api.lifecycle.ModuleInitializer

class BasicAppInitializer : ModuleInitializer {
    override fun initSdk(
        app: Application,
        isDebug: Boolean,
    ) {
    }

    override fun initWithContext(
        app: Application,
        context: Context,
        isDebug: Boolean,
    ) {
    }

    override fun applyPriority(
        app: Application,
        priority: Int,
    ) {
    }

    override fun getPriority(): Int = 1

    override fun onAttach(app: Application) {}

    override fun onAppStart(app: Application) {}
}
