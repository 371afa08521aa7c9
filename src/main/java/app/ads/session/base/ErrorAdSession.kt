/*
 * Runs an ad session that joins the normal `AdQueue` order with a timeout. On SHOWN or LOADED it
 * looks up a cached slot and reports SHOWN or ERROR through a pair callback. All other events are
 * forwarded unchanged, and CLOSED and ERROR close the session first. Priority comes from
 * `adInfo.rank`, and every slot attached through `currentAd` is enabled after the base setter
 * syncs it.
 */
package app.ads.session.base

import ad.preload.cache.AdPreloadCache
import ads.banner.manager.SdkConfig
import ads.load.cache.AdQueue
import app.binding.callback.PairConsumer
import app.logging.Log2
import app.media.preview.AdEvent
import app.media.preview.MediaSlot
import app.model.descriptor.Descriptor
import app.model.descriptor.PreviewRequest
import app.util.codec.decryptString
import com.u.boh.StringDecoder

class ErrorAdSession(
    private val adInfo3: PreviewRequest,
    private val adData3: Descriptor,

    private val eventCallback: PairConsumer<AdEvent, String>
) : AdSessionBase(adInfo3, adData3) {
    private val tag3 = decryptString(byteArrayOf(), 253) + adData3.name + "]"

    private fun reportStatus(event: AdEvent) {
        var msg = ""
        var success = true
        if (currentAd == null) {
            val oNewAd = AdPreloadCache.getInstance()
                .fetchEntry(
                    adData3
                )
            if (oNewAd == null) {
                // A cache miss on LOADED reports ERROR with an empty message, while other events
                // get a message naming the descriptor.
                if (event != AdEvent.LOADED) {
                    msg = StringDecoder.decode(byteArrayOf(), 183) + adData3.name +
                            StringDecoder.decode(byteArrayOf(), 231)
                }
                success = false
            } else {
                this.currentAd = oNewAd
            }
        }
        Log2.debug(tag3,StringDecoder.decode(byteArrayOf(), 191) + success + StringDecoder.decode(byteArrayOf(), 90) + msg)
        if (success) {
            // Success is reported as SHOWN even when a LOADED event triggered the lookup.
            eventCallback.accept(AdEvent.SHOWN, msg)
        } else {
            eventCallback.accept(AdEvent.ERROR, msg)
        }
    }

    override val adInfo: PreviewRequest
        get() = adInfo3

    override fun close() {
        super.close()
        // Closing cancels the timeout, removes the session from the queue and closes any attached
        // slot. The slot reference itself is kept.
        AdQueue.getInstance().remove(this)
        currentAd?.close()
    }

    override fun getPriority() = adInfo.rank

    override fun load() {
        var timeout = adInfo.duration
        if (timeout == 0L) {//use global timeout
            // A zero duration falls back to the per-type timeout from `getTimeout`, not the
            // maximum timeout.
            timeout = SdkConfig.getInstance().getTimeout(adDataHolder.type)
                .toLong()
        }
        scheduleAfter(timeout)
        // `enqueue` places the session in normal queue order rather than at the head.
        AdQueue.getInstance().enqueue(this)
    }

    override fun setState(event: AdEvent, msg: String) {
        Log2.debug(tag3,decryptString(byteArrayOf(), 172) + event + decryptString(byteArrayOf(), 163) + msg)
        when (event) {
            AdEvent.SHOWN, AdEvent.LOADED -> {
                reportStatus(event)
                cancelScheduled()
                // The return keeps SHOWN and LOADED from being forwarded raw, so only the result
                // of `reportStatus` reaches the callback.
                return
            }
            AdEvent.CLOSED, AdEvent.ERROR -> this.close()
            else -> {}
        }
        // Every remaining event is forwarded unchanged, including CLOSED and ERROR after the
        // session closes.
        eventCallback.accept(event, msg)
    }

    override var currentAd: MediaSlot?
        get() = super.currentAd
        set(oAd) {
            super.currentAd = oAd
            // The slot is enabled only after the base setter has synced its config; a null value
            // skips this step.
            oAd?.setEnabled(true)
        }

    override val adDataHolder: Descriptor
        get() = adData3

    override val adType get() = adInfo.height

    override fun getAdFormat() = adInfo.width
}
