/*
 * Sets up ad support as a module initializer that acts only in the main process. initSdk adds a
 * lifecycle tracker to the activity tracker's callbacks, then installs a parameter callback on
 * AdManager2 and a config listener on SdkManager. initWithContext separately hands an
 * AdCacheLoader to AdManager. The listener turns config events into the syncing and connected
 * flags of CacheSyncManager, while priority comes from InitPriority and the remaining hooks do
 * nothing.
 */
package com.evmera.ads

import android.app.Application
import android.content.Context
import app.ads.api.lifecycle.InitPriority
import app.ads.api.lifecycle.ModuleInitializer
import app.ads.loader.ActivityLifecycleTracker
import app.ads.loader.AdCacheLoader
import app.activity.tracker.ActivityTracker
import ads.banner.manager.AdManager
import app.cache.sync.CacheSyncManager
import app.config.TokenStore
import app.eventlog.config.ConfigEventType
import app.eventlog.config.ConfigItemType
import app.eventlog.config.SdkManager
import app.logging.Log2
import app.media.preview.NetworkTraceLogger
import app.root.check.HashBase
import app.util.codec.decryptString
import ad.bridge.AdManager2
import com.u.boh.StringDecoder

class AdSdkInitializer : ModuleInitializer, HashBase {

    companion object {
        @JvmField
        val encodedTag = decryptString(byteArrayOf(), 63)
    }

    override fun initSdk(application: Application, isInMainProcess: Boolean) {
        // Secondary processes skip all registration, so no tracker or callback is installed there.
        if (!isInMainProcess) return
        ActivityTracker.getInstanceLazy().callbacks.add(ActivityLifecycleTracker.Companion.getInstance())
        initAdSdk(application)
    }

    private fun initAdSdk(application: Application) {
        Log2.TaggedLogger.debug(TokenStore.instance, StringDecoder.decode(byteArrayOf(), 141),
            decryptString(byteArrayOf(), 224))
        AdManager2.getInstance().setADParamCallback(NetworkTraceLogger())
        // The listener is an inner class instance, so it keeps a reference to this initializer for
        // as long as SdkManager holds it.
        SdkManager.obtainInstance().addConfigCallback(StateChangeListener())
    }

    // 根据配置事件更新缓存同步状态
    inner class StateChangeListener : SdkManager.EventListener {
        override fun onEvent(configEventType: ConfigEventType?, configItemType: ConfigItemType?) {
            Log2.TaggedLogger.debug(TokenStore.instance, decryptString(byteArrayOf(), 230),
                StringDecoder.decode(byteArrayOf(), 111) + configEventType + decryptString(byteArrayOf(), 151) + configItemType)
            // Events other than EVENT_1 and EVENT_2, including a null event, change nothing.
            when (configEventType) {
                // Each flag is true only when the item is ITEM_1; any other item, null included,
                // sets it false, so EVENT_1 with ITEM_2 calls updateSyncing(false).
                ConfigEventType.EVENT_1 -> CacheSyncManager.updateSyncing(configItemType == ConfigItemType.ITEM_1)
                ConfigEventType.EVENT_2 -> CacheSyncManager.updateConnected(configItemType == ConfigItemType.ITEM_1)
                else -> {}
            }
        }
    }

    override fun getPriority(): Int = InitPriority.Companion.value()

    override fun initWithContext(application: Application, context: Context, isInMainProcess: Boolean) {
        if (!isInMainProcess) return
        // Runs apart from initSdk and is limited to the main process in the same way.
        AdManager.Companion.getInstance().assignValue(AdCacheLoader())
    }

    override fun applyPriority(application: Application, appPriority: Int) {}

    override fun onAttach(app: Application) {}

    override fun onAppStart(app: Application) {}
}
