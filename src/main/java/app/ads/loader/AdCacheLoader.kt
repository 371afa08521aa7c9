/*
 * Serves ads from a preload cache through the RequestWrapper contract. Each ad call first reads
 * the current descriptor list from SdkConfig and then looks up the item id with findDescriptor(id,
 * 0). If the list or the descriptor is missing, the call returns early with a logged message and a
 * failure value: an error Resource, zero, false or null, with the callback invoked where one is
 * passed. A found descriptor goes to AdPreloadCache for counting and fetching, to CachedAdSession
 * for loading, or to ActivityScopedTask bound to a host config. The lifecycle methods only
 * delegate to SdkManager and RemoteConfigManager, and the class keeps no state of its own.
 */
package app.ads.loader

import android.content.Context
import android.text.TextUtils
import app.lifecycle.queue.LifecycleBinder
import ad.preload.cache.AdPreloadCache
import ad.preload.cache.CachedAdSession
import ads.banner.manager.TaskQueue
import ads.banner.manager.RequestWrapper
import ads.banner.manager.SdkConfig
import app.host.AdHolder as AdConfig
import ads.banner.manager.handle.AdHandle
import app.item.BaseDialogHelper
import app.item.Envelope
import app.model.descriptor.AdState
import app.model.descriptor.PreviewRequest
import app.ads.sdk.api.manager.logging.StringTable
import app.binding.callback.Resource
import app.binding.callback.ValueConsumer
import app.crypto.AppHolder
import app.eventlog.config.SdkManager
import app.util.PrefsStore
import app.base.remote.config.EntryRegistry
import ad.bridge.RemoteConfigManager
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder

/**
 * 广告预加载加载器，实现 RequestWrapper 接口
 * 从预加载缓存中查找并绑定广告
 */
class AdCacheLoader : RequestWrapper {

    companion object {
        @JvmField
        val LOG_TAG = decryptString(byteArrayOf(), 6)
    }

    // 仅记录请求结果的回调
    object LogErrorCallback : ValueConsumer<Envelope<PreviewRequest>> {
        /**
         * Logs the whole Envelope through string concatenation and does nothing else, so a caller
         * that passes this consumer ignores the outcome of the load.
         */
        override fun accept(result: Envelope<PreviewRequest>) {
            StringTable.logger.logDebug(StringDecoder.decryptString(byteArrayOf(), 184),
                decryptString(byteArrayOf(), 250) + result)
        }
    }

    /**
     * Loads asset configs from the application on every call, then reads a stored preference with
     * an empty default.
     */
    override fun release() {
        val daysInstalled = PrefsStore.getString(
            decryptString(byteArrayOf(), 131),
            StringDecoder.decryptString(byteArrayOf(), 102), ""
        )
        val manager = RemoteConfigManager.getManager()
        val appHolder = AppHolder.instance
        manager.loadAssetConfigs(appHolder.application)

        // The launch report is sent only when that preference is missing or empty, so once it
        // holds any value, later calls skip the report.
        if (TextUtils.isEmpty(daysInstalled)) {
            RemoteConfigManager.getManager().reportLaunch(appHolder.application)
        }
    }

    override fun stop() {
        SdkManager.obtainInstance().clearCacheData()
    }

    override fun clearAll() {
        RemoteConfigManager.getManager().runSelectedPlugin()
    }

    override fun resume() {
        SdkManager.obtainInstance().releaseResources()
    }

    override fun reset() {
        SdkManager.obtainInstance().onPlaceholder()
    }

    /**
     * Error messages pass through Resource.createResource, and success wraps a LifecycleBinder
     * that already holds the cached entry.
     */
    override fun prepareAd(context: Context, adItemId: String): Resource<BaseDialogHelper> {
        val descriptorList = SdkConfig.getInstance().getCurrentItem()
            ?: return Resource.createResource(message =
                StringDecoder.decryptString(byteArrayOf(), 177))

        // The 0 passed to findDescriptor is the same in every lookup in this class, so all methods
        // resolve an id the same way.
        val descriptor = descriptorList.findDescriptor(adItemId, 0)
            ?: return Resource.createResource(message =
                decryptString(byteArrayOf(), 140) + adItemId
                + decryptString(byteArrayOf(), 67))

        // A null entry means the cache has nothing ready for this descriptor; no load is started
        // here, so the caller gets an error instead of waiting.
        val entry = AdPreloadCache.Companion.getInstance()
            .fetchEntry(descriptor)
            ?: return Resource.createResource(message =
                decryptString(byteArrayOf(), 47))

        // The binder is bound before it is returned, so the caller receives it already attached to
        // the entry.
        val binder = LifecycleBinder(context)
        binder.bind(entry)
        return Resource.createSuccess(binder)
            ?: Resource.createResource(message = decryptString(byteArrayOf(), 217))
    }

    /**
     * Returns false only when TaskQueue rejects the id. Otherwise it starts a background load and
     * returns true no matter what enqueue reports.
     */
    override fun canShow(adItemId: String): Boolean {
        if (!TaskQueue.instance.endsWithSuffix(adItemId)) {
            StringTable.logger.log(
                StringDecoder.decryptString(byteArrayOf(), 57),
                decryptString(byteArrayOf(), 12)
                + adItemId + decryptString(byteArrayOf(), 155))
            return false
        }
        // Because LogErrorCallback is used, failures from enqueue, such as a missing descriptor,
        // are only logged and do not change the return value.
        enqueue(PreviewRequest(adItemId), LogErrorCallback)
        return true
    }

    /**
     * Returns 0 both when no config is loaded and when the id is unknown, so a caller cannot tell
     * these cases apart from an empty cache.
     */
    override fun getAdCount(adItemId: String): Int {
        val descriptorList = SdkConfig.getInstance().getCurrentItem()
            ?: run {
                StringTable.logger.log(StringDecoder.decryptString(byteArrayOf(), 74),
                    decryptString(byteArrayOf(), 166))
                return 0
            }
        val descriptor = descriptorList.findDescriptor(adItemId, 0)
            ?: run {
                StringTable.logger.log(decryptString(byteArrayOf(), 108),
                    StringDecoder.decryptString(byteArrayOf(), 160))
                return 0
            }
        return AdPreloadCache.Companion.getInstance()
            .countCached(descriptor)
    }

    /**
     * Returns true once a CachedAdSession starts; on failure the callback is invoked synchronously
     * before false is returned.
     */
    override fun enqueue(request: PreviewRequest,
                              callback: ValueConsumer<Envelope<PreviewRequest>>): Boolean {
        val descriptorList = SdkConfig.getInstance().getCurrentItem()
        if (descriptorList == null) {
            StringTable.logger.log(decryptString(byteArrayOf(), 145),
                decryptString(byteArrayOf(), 49))
            callback.accept(Envelope(request, AdState.LOADED,
                StringDecoder.decryptString(byteArrayOf(), 252)))
            return false
        }
        val adItemId = request.name
        val descriptor = descriptorList.findDescriptor(adItemId, 0)
        if (descriptor == null) {
            StringTable.logger.log(decryptString(byteArrayOf(), 14),
                StringDecoder.decryptString(byteArrayOf(), 65)
                + adItemId + StringDecoder.decryptString(byteArrayOf(), 233))
            callback.accept(Envelope(request, AdState.LOADED,
                decryptString(byteArrayOf(), 201) + adItemId
                + StringDecoder.decryptString(byteArrayOf(), 224)))
            return false
        }
        // The session gets the caller's callback, so from here on results arrive through it rather
        // than through this return value.
        CachedAdSession(request, descriptor, callback).load()
        return true
    }

    /**
     * Removes the entry from EntryRegistry only, without touching AdPreloadCache.
     */
    override fun removeAd(entryId: String) {
        EntryRegistry.getInstance().remove(entryId)
    }

    /**
     * Follows the same lookup order as enqueue but returns the bound ActivityScopedTask as the
     * handle, or null after reporting the failure to the callback.
     */
    override fun requestAd(request: PreviewRequest,
                             config: AdConfig,
                             callback: ValueConsumer<Envelope<PreviewRequest>>): AdHandle? {
        val descriptorList = SdkConfig.getInstance().getCurrentItem()
        if (descriptorList == null) {
            StringTable.logger.log(StringDecoder.decryptString(byteArrayOf(), 111),
                decryptString(byteArrayOf(), 184))
            callback.accept(Envelope(request, AdState.LOADED,
                decryptString(byteArrayOf(), 150)))
            return null
        }
        val descriptor = descriptorList.findDescriptor(request.name,
            0)
        if (descriptor == null) {
            StringTable.logger.log(decryptString(byteArrayOf(), 122),
                StringDecoder.decryptString(byteArrayOf(), 164)
                + request.name + decryptString(byteArrayOf(), 184))
            callback.accept(Envelope(request, AdState.LOADED,
                decryptString(byteArrayOf(), 150)
                + request.name
                + StringDecoder.decryptString(byteArrayOf(), 120)))
            return null
        }
        val session = ActivityScopedTask(request, descriptor, callback)
        // If bind rejects the config, the task is dropped and never returned, so no handle
        // outlives a failed bind.
        if (!session.bind(config)) {
            StringTable.logger.log(StringDecoder.decryptString(byteArrayOf(), 252),
                StringDecoder.decryptString(byteArrayOf(), 209)
                + request.name
                + StringDecoder.decryptString(byteArrayOf(), 159))
            callback.accept(Envelope(request, AdState.LOADED,
                decryptString(byteArrayOf(), 102)
                + request.name + decryptString(byteArrayOf(), 45)))
            return null
        }
        return session
    }
}
