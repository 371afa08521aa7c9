/*
 * Abstract session that binds a request and a descriptor to a `StatusReporter` named after the
 * descriptor. Subclasses supply `load`, type, format and priority. Setting `currentAd` logs the
 * slot and, when it is non-null, syncs the slot's config with `adInfo`. Incoming events pass from
 * `handleEvent` through `dispatchEvent` to `requestState`.
 */
package app.ads.session.base

import app.media.preview.AdEvent
import app.media.preview.MediaSlot
import app.model.descriptor.Descriptor
import app.model.descriptor.PreviewRequest
import app.session.events.StatusReporter
import app.cache.sync.WebBridgeHelper
import app.logging.Log2
import com.u.boh.StringDecoder

/**
 * 具体子类的基类。
 * 提供核心生命周期方法。
 * @param adInfo 配置此会话的广告参数。
 * @param adDataHolder 与此会话关联的广告数据。
 */
abstract class AdSessionBase(

    open val adInfo: PreviewRequest,


    open val adDataHolder: Descriptor
) : StatusReporter(adDataHolder.name), AdErrorCode {
    /**
     * 当前广告会话；设置时同步其配置。
     */
    override var currentAd: MediaSlot? =
        null
        set(oAd) {
            Log2.debug(StringDecoder.decode(byteArrayOf(), 105), StringDecoder.decode(byteArrayOf(), 253) + oAd?.width)
            field = oAd
            // Assigning null clears the slot without touching `adInfo`.
            if (oAd != null) {
                WebBridgeHelper.copyFields(oAd.config, adInfo)
            }
        }



    override fun close() {
        // In the base class, `close` only cancels the timer started with `scheduleAfter`.
        // Subclasses add their own cleanup after calling it.
        cancelScheduled()
    }

    /**
     * 开始加载广告并设置超时。
     */
    abstract override fun load()

    /**
     * 获取广告类型。
     */
    abstract override val adType: Int

    /**
     * 获取广告格式。
     */
    abstract override fun getAdFormat(): Int

    /**
     * 获取优先级。
     */
    abstract override fun getPriority(): Int

    /**
     * 获取广告数据。
     */
    override val adData get() = adDataHolder

    override fun handleEvent(event: AdEvent, msg: String) {
        dispatchEvent(event, msg)
    }

    /**
     * Every dispatched event goes to `requestState`, inherited from `StatusReporter`.
     */
    override fun dispatchEvent(event: AdEvent, msg: String) = requestState(event, msg)


    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 27)
    }
}
