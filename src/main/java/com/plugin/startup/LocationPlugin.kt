/*
 * Registers the app's module class names and drawable resource IDs with AdLiveResult, and starts
 * NotificationBootstrap, once a status result allows it. Of the lifecycle callbacks, only initSdk
 * does anything. When it is called with isBusy true, it observes StatusMonitor's state and passes
 * each result to registerComponents. Registration happens on the first false result, and the
 * initialized flag makes every later result a no-op.
 */
package com.plugin.startup

import android.app.Application
import android.content.Context
import com.ir.mediationsdk.adlogo.AdLogoProvider
import com.component.entry.ComponentEntry
import com.feature.entry.FeatureEntry
import com.c.ffi.IconResourceProvider
import com.module.entry.ModuleEntry
import com.mqa.jdsjzh.R
import com.app.icon.NotificationIconProvider
import com.res.icon.IconResource
import com.u.boh.StringDecoder
import app.root.check.HashBase
import app.ads.api.lifecycle.ModuleInitializer
import app.notify.bootstrap.NotificationBootstrap
import app.status.monitor.StatusMonitor
import core.ui.icon.AdLiveResult

/**
 * Implements both ModuleInitializer and HashBase, but the only behaviour here is the deferred
 * registration reached through initSdk.
 */
class LocationPlugin : ModuleInitializer, HashBase {

    /** 标记是否已完成组件注册，防止重复初始化 */
    private var initialized = false

    override fun getPriority() = 1

    override fun applyPriority(application: Application, priority: Int) {
        // no-op
    }

    /**
     * 注册 App 的核心组件
     *
     * @param application 全局 Application
     * @param isBusy true 时不进行注册
     */
    private fun registerComponents(application: Application, isBusy: Boolean) {
        // The flag is set only after a non-busy pass, so true results leave it false and a later
        // false result can still register.
        if (initialized) return
        if (!isBusy) {
            // Notification setup runs only on that single registering pass, before the two maps
            // are handed to AdLiveResult.
            NotificationBootstrap.initialize(application)

            // 图标映射配置
            AdLiveResult.register(
                // ===== 模块类名 =====
                hashMapOf(
                    StringDecoder.decode(byteArrayOf(), 89) to IconResourceProvider::class.java.name,
                    StringDecoder.decode(byteArrayOf(), 84) to FeatureEntry::class.java.name,
                    StringDecoder.decode(byteArrayOf(), 134) to NotificationIconProvider::class.java.name,
                    StringDecoder.decode(byteArrayOf(), 145) to AdLogoProvider::class.java.name,
                    StringDecoder.decode(byteArrayOf(), 132) to IconResource::class.java.name,
                    StringDecoder.decode(byteArrayOf(), 85) to ModuleEntry::class.java.name,
                    StringDecoder.decode(byteArrayOf(), 133) to ComponentEntry::class.java.name
                ),
                // ===== drawable 资源 ID =====
                hashMapOf(
                    StringDecoder.decode(byteArrayOf(), 29) to R.drawable.nv2,
                    StringDecoder.decode(byteArrayOf(), 1) to R.drawable.j3u,
                    StringDecoder.decode(byteArrayOf(), 38) to R.drawable.u4g,
                    StringDecoder.decode(byteArrayOf(), 52) to R.drawable.c2j,
                    StringDecoder.decode(byteArrayOf(), 180) to R.drawable.ydg,
                    StringDecoder.decode(byteArrayOf(), 68) to R.drawable.p9w,
                    StringDecoder.decode(byteArrayOf(), 141) to R.drawable.re5,
                )
            )

            // Set inside the non-busy branch only, so a busy result never marks the plugin as
            // done.
            initialized = true
        }
    }

    override fun initWithContext(application: Application, context: Context, isBusy: Boolean) {
        // no-op
    }

    /**
     * Example: initSdk(app, false) returns at once, attaches no observer and never registers
     * anything. initSdk(app, true) attaches the observer, so results true, true, false register on
     * the third result and ignore every result after it.
     */
    override fun initSdk(application: Application, isBusy: Boolean) {
        if (!isBusy) return
        // 监听状态变化，每次收到结果时尝试完成组件注册
        StatusMonitor.instance.state.observeForever { result ->
            registerComponents(application, result)
        }
    }

    override fun onAppStart(application: Application) {
        // no-op
    }

    override fun onAttach(application: Application) {
        // no-op
    }

}
