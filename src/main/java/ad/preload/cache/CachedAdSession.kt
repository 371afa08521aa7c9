/*
 * Runs an ad session that pulls its slot from the preload cache and reports whether it is ready
 * through an optional callback. `load` sets a timeout and puts the session at the head of the
 * shared `AdQueue`. Incoming events arrive in `setState`. A READY event looks the descriptor up in
 * `AdPreloadCache`, attaches the slot if one is found, and reports READY or ERROR. Any other event
 * is routed and forwarded, and CLOSED, CLICKED, LOADED and ERROR close the session first.
 * `getPriority` returns `Int.MIN_VALUE`.
 */
package ad.preload.cache

import ads.load.cache.AdQueue
import app.ads.session.base.AdSessionBase
import app.binding.callback.ValueConsumer
import app.logging.Log2
import app.media.preview.AdEvent
import app.item.Envelope
import app.model.descriptor.Descriptor
import app.model.descriptor.PreviewRequest
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import ads.banner.manager.SdkConfig

/**
 * 继承自 [AdSessionBase]，管理与广告数据关联的完整生命周期。
 * @param adInfo2 配置此会话的广告请求。
 * @param adData2 关联的广告数据元数据。
 */
class CachedAdSession(
    private val adInfo2: PreviewRequest,
    private val adData2: Descriptor,
    /**
     * 事件回调，当状态变化时调用。
     */
    private val eventCallback: ValueConsumer<Envelope<PreviewRequest>>? = null
) : AdSessionBase(adInfo2, adData2) {
    private val tag2 = decryptString(byteArrayOf(), 176) + adData2.name + "]"

    /**
     * 处理加载完成。
     */
    private fun reportStatus() {
        // Success stays true when a slot is already attached; only a cache miss turns it false.
        var success = true
        var msg = ""
        if (currentAd == null) {

            // Assigning a found entry to `currentAd` runs the base setter, which syncs the slot's
            // config with `adInfo`.
            val oNewAd = AdPreloadCache.getInstance()
                .fetchEntry(adDataHolder)
            if (oNewAd == null) {
                msg = StringDecoder.decode(byteArrayOf(), 157) + adDataHolder.name +
                    "]"
                success = false
            } else {
                this.currentAd = oNewAd
            }
        }

        Log2.debug(tag2,StringDecoder.decode(byteArrayOf(), 2) + success + StringDecoder.decode(byteArrayOf(), 184) + msg)

        // `route()` can return null, and then the callback receives nothing.
        val state = (if (success) AdEvent.READY else AdEvent.ERROR).route()
        if (state != null) {
            eventCallback?.accept(Envelope(adInfo, state, msg))
        }
    }

    override val adInfo: PreviewRequest
        get() = adInfo2

    /**
     * 关闭当前会话。
     */
    override fun close() {
        super.close()
    }

    /**
     * 通过将此会话加入广告队列来开始加载过程。
     */
    override fun load() {
        var timeout = adInfo.duration
        // A zero duration falls back to the SDK's maximum timeout for this descriptor.
        if (timeout == 0L) {//use global timeout

            timeout = SdkConfig.getInstance().getMaxTimeout(adDataHolder).toLong()
        }
        scheduleAfter(timeout)
        // `enqueueFirst` puts this session ahead of entries added with `enqueue`.
        AdQueue.getInstance().enqueueFirst(this)
    }

    /**
     * 处理特定事件。
     * @param event 事件类型
     * @param msg 相关消息
     */
    override fun setState(event: AdEvent, msg: String) {
        when (event) {
            AdEvent.READY -> {
                reportStatus()
                // The timer is cancelled once readiness is reported, so the timeout no longer
                // fires. The return skips the generic forwarding below, so READY reaches the
                // callback only through `reportStatus`.
                cancelScheduled()
                return
            }
            // `close` cancels the scheduled timeout, and the event is still routed and forwarded
            // afterwards.
            AdEvent.CLOSED, AdEvent.CLICKED, AdEvent.LOADED, AdEvent.ERROR -> this.close()
            else -> {}
        }
        val state = event.route()
        if (state != null) {
            eventCallback?.accept(Envelope(adInfo, state, msg))
        }
    }

    /**
     * 获取关联的广告数据元数据。
     */
    override val adDataHolder: Descriptor
        get() = adData2

    /**
     * 获取广告类型。
     */
    override val adType get() = adInfo.height

    /**
     * 获取广告格式。
     */
    override fun getAdFormat() = adInfo.width

    /**
     * 返回最低优先级。
     */
    override fun getPriority() = Int.MIN_VALUE
}
