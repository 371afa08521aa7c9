/*
 * Implements EventSink without any ad backend. Each method writes an info line through DebugLog,
 * using messages from StringDecoder, and most then invoke a fixed sequence of EventListener
 * callbacks for the given ad id. No state is kept between calls, so register, notifyStarted and
 * the unregister methods can run in any order, and each replays its own events. isSupported
 * answers true for every id, so a caller that checks it first never skips this sink.
 */
package app.logging.bridge

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.banner.manager.core.config.AdConfig
import app.model.descriptor.PreviewRequest as AdErrorCode
import app.ads.render.AdRenderer
import app.events.listener.EventListener
import app.events.listener.EventSink
import app.binding.DebugLog
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder

/**
 * Default implementation: logs each call and reports events for the ad id straight to the listener.
 */
internal class DefaultEventLogger : EventSink {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 224)
    }

    override fun initialize(context: Context, vararg args: String) {
        DebugLog.infoFormat(StringDecoder.decode(byteArrayOf(), 111), StringDecoder.decode(byteArrayOf(), 26) + args)
    }

    override fun register(
        owner: LifecycleOwner,
        adId: String,
        config: AdConfig,
        renderer: AdRenderer?,
        listener: EventListener,
    ) {
        DebugLog.infoFormat(StringDecoder.decode(byteArrayOf(), 143), StringDecoder.decode(byteArrayOf(), 117) + adId)
        // Each callback gets its own AdErrorCode built from adId. register reports a request
        // followed by a load, and it never reads renderer or config.
        listener.onAdRequested(AdErrorCode(adId))
        listener.onAdLoaded(AdErrorCode(adId))
    }

    override fun unregister(owner: LifecycleOwner, adId: String, listener: EventListener) {
        // unregister fires all six callbacks synchronously in a fixed order, from request through
        // close, so a listener sees every one of them for adId in a single call.
        DebugLog.infoFormat(decryptString(byteArrayOf(), 109), StringDecoder.decode(byteArrayOf(), 111) + adId)
        listener.onAdRequested(AdErrorCode(adId))
        listener.onAdLoaded(AdErrorCode(adId))
        listener.onAdFailed(AdErrorCode(adId))
        listener.onAdClicked(AdErrorCode(adId))
        listener.onAdImpression(AdErrorCode(adId))
        listener.onAdClosed(AdErrorCode(adId))
    }

    override fun isSupported(adId: String): Boolean {
        DebugLog.infoFormat(StringDecoder.decode(byteArrayOf(), 23), StringDecoder.decode(byteArrayOf(), 120) + adId)
        // Returns true for any adId, after logging it.
        return true
    }

    override fun notifyStarted(
        owner: LifecycleOwner,
        adId: String,
        listener: EventListener,
    ) {
        DebugLog.infoFormat(decryptString(byteArrayOf(), 84), decryptString(byteArrayOf(), 60) + adId)
        // Reports expand, collapse, refresh and play in that order, on the caller's thread, before
        // notifyStarted returns.
        listener.onAdExpanded(AdErrorCode(adId))
        listener.onAdCollapsed(AdErrorCode(adId))
        listener.onAdRefreshed(AdErrorCode(adId))
        listener.onAdPlayed(AdErrorCode(adId))
    }

    override fun unregisterWithConfig(
        owner: LifecycleOwner,
        adId: String,
        config: AdConfig,
        listener: EventListener,
    ) {
        DebugLog.infoFormat(decryptString(byteArrayOf(), 153), StringDecoder.decode(byteArrayOf(), 193) + adId)
        // Reports the same two events as register, and config is accepted but never read.
        listener.onAdRequested(AdErrorCode(adId))
        listener.onAdLoaded(AdErrorCode(adId))
    }
}
