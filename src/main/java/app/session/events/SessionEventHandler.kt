/*
 * Turns callbacks from an ad load for one Descriptor into state requests on the inherited state
 * handler. The constructor schedules a timeout whose length SdkConfig gives for this connection.
 * onTimeout requests FAILED with a reason, then FINISHED. onLoadStop requests FAILED only while
 * isFlagThree is unset, then FINISHED, and cancels the timer. A successful load may also cache a
 * MediaSlot, and the other callbacks only log.
 */
package app.session.events

import ad.bridge.AdRequest
import ad.bridge.AdManager
import ad.bridge.AdResult
import ad.preload.cache.AdPreloadCache
import ads.banner.manager.SdkConfig
import app.cache.sync.WebBridgeHelper
import app.config.TokenStore
import app.logging.Log2 as TaggedLogger
import app.media.preview.Entry
import app.media.preview.MediaSlot
import app.model.descriptor.Descriptor
import app.util.codec.decryptString
import com.u.boh.StringDecoder

open class SessionEventHandler(
    private val connection: Descriptor
) : AbstractStateHandler(), AdManager.AdLoadCallback {

    /**
     * Built once at construction from connection.name and closed with a bracket, so every log line
     * from this instance carries the same tag.
     */
    private val logTag = "${decryptString(byteArrayOf(), 206)}${connection.name}]"

    init {
        val timeoutMs = SdkConfig.getInstance().getMaxTimeout(connection)
        // Starts the timer set up in init, which onLoadStop cancels through cancelScheduled.
        scheduleAfter(timeoutMs)
    }

    override fun onLoadSuccess(adData: AdRequest?) {
        TaggedLogger.log(TokenStore, logTag,
            "${decryptString(byteArrayOf(), 33)}$state${decryptString(byteArrayOf(), 36)}${elapsedMillis()}${StringDecoder.decode(byteArrayOf(), 95)}")
        // The config is only logged here, and a null adData is still passed to queryAdConfig.
        val platformCfg = AdManager.obtain().queryAdConfig(adData)
        TaggedLogger.log(TokenStore, logTag, "${decryptString(byteArrayOf(), 164)}$platformCfg${decryptString(byteArrayOf(), 204)}${platformCfg?.request?.slotId}${StringDecoder.decode(byteArrayOf(), 177)}${platformCfg?.request?.placementId}]")
        if (adData != null) {
            if (WebBridgeHelper.isAllowed(connection.type)) {
                // 立即展示场景：合并预热 + 渲染
                WebBridgeHelper.dispatchAction(adData, Entry.LOADED)
                val entry = MediaSlot(connection, adData)
                // The entry is keyed by connection.value, so two loads with the same value use the
                // same cache key.
                AdPreloadCache.getInstance().cacheEntry(connection.value, entry)
            }
        }
        // 任一标志未置位时请求就绪状态
        if (!isFlagThree || !isFlagNine || !isFlagEight) {
            requestState(Entry.READY)
        }
    }

    override fun onLoadError(error: AdResult?) {
        TaggedLogger.log(TokenStore, logTag, "${StringDecoder.decode(byteArrayOf(), 136)}${error?.toJson()}")
    }

    override fun onTimeout() {
        TaggedLogger.log(TokenStore, logTag, decryptString(byteArrayOf(), 177))
        // FAILED goes out with its reason before FINISHED.
        requestState(Entry.FAILED, decryptString(byteArrayOf(), 78))
        requestState(Entry.FINISHED)
    }

    override fun onLoadStart() {
        TaggedLogger.log(TokenStore, logTag, "${StringDecoder.decode(byteArrayOf(), 237)}${elapsedMillis()}${StringDecoder.decode(byteArrayOf(), 249)}")
    }

    override fun onLoadStop() {
        TaggedLogger.log(TokenStore, logTag, "${StringDecoder.decode(byteArrayOf(), 8)}${elapsedMillis()}${decryptString(byteArrayOf(), 152)}")

        if (!isFlagThree) requestState(Entry.FAILED)
        requestState(Entry.FINISHED)
        // Runs after both state requests.
        cancelScheduled()
    }

    override fun onLoadFailed(adData: AdRequest?, error: AdResult?) {
        TaggedLogger.log(TokenStore, logTag, "${decryptString(byteArrayOf(), 188)}${WebBridgeHelper.toDebugString(adData)}${StringDecoder.decode(byteArrayOf(), 219)}${error?.toJson()}")
    }
}
