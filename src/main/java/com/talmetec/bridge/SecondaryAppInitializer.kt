/*
 * Module initializer whose priority comes from CachedSupplier. Its only work, in debug builds
 * during initWithContext, is placing a new AnalyticsBridge into the AnalyticsClient holder; every
 * other lifecycle hook is empty.
 */
package com.talmetec.bridge

import android.app.Application
import android.content.Context
import app.analytics.bridge.AnalyticsBridge
import app.analytics.client.AnalyticsClient
import app.ads.api.CachedSupplier
import app.ads.api.lifecycle.ModuleInitializer

class SecondaryAppInitializer : ModuleInitializer {
    override fun getPriority(): Int = CachedSupplier.priority()

    override fun applyPriority(
        app: Application,
        priority: Int,
    ) {
    }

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
        // Outside debug builds the holder keeps whatever value it already had.
        if (!isDebug) return
        AnalyticsClient.holder
            .assignValue(AnalyticsBridge())
    }

    override fun onAttach(app: Application) {}

    override fun onAppStart(app: Application) {}
}
