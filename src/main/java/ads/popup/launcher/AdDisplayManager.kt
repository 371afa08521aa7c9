/*
 * Runs ad load and show requests for one lifecycle owner and turns each ad event into calls of
 * user callbacks kept in two per-event maps. The Builder collects callbacks into two lazily
 * created maps and hands them over when loadAd, showAd or loadAdWithConfig is called. Each of
 * these sets the ad unit id before the internal request starts. Every event, whether raised
 * locally or forwarded through a StatusForwarder, ends in notifyListener, which runs the callbacks
 * on the owner's lifecycle scope.
 */
package ads.popup.launcher

import ads.banner.manager.AdManager
import ads.banner.manager.SdkConfig
import app.ads.banner.manager.core.config.AdConfig
import app.model.descriptor.PreviewRequest
import app.ads.render.AdRenderer
import app.ads.render.AdView
import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.binding.DebugLog
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.lang.ref.WeakReference
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads and shows ads for a lifecycle owner and dispatches the registered event callbacks.
 */
class AdDisplayManager private constructor() {

    private lateinit var adUnitId: String
    /**
     * Weak so a finished Activity or Fragment is not held alive; once cleared, events are dropped
     * and the context falls back to the app-wide one.
     */
    private lateinit var ownerRef: WeakReference<LifecycleOwner>
    /**
     * Map holding the callbacks that run as soon as an event arrives; it is filled from the
     * Builder's isCallback=false entries.
     */
    private var callbacks: EnumMap<AdHandlerBase, suspend (PreviewRequest) -> Unit>? = null
    /**
     * Map holding the callbacks that run only once the owner is at least resumed; it is filled
     * from the Builder's isCallback=true entries.
     */
    private var pendingCallbacks: EnumMap<AdHandlerBase, suspend (PreviewRequest) -> Unit>? = null

    private val context: Context
        get() {
            val owner = ownerRef.get()
            // A Fragment's context comes from requireContext, which throws if the fragment is not
            // attached; a cleared reference or any other owner type uses AppContextHolder.context.
            return when (owner) {
                is Activity -> owner
                is Fragment -> owner.requireContext()
                else -> AppContextHolder.context
            }
        }

    private lateinit var adConfig: AdConfig

    private var enabled = false
    private var active = false
    private var renderer: AdRenderer? = null

    private fun notifyListener(
        identifier: String,
        type: AdHandlerBase,
        request: PreviewRequest
    ) {
        DebugLog.debugFormat(decryptString(byteArrayOf(), 144), StringDecoder.decode(byteArrayOf(), 151) + identifier + decryptString(byteArrayOf(), 143) + type + "]")
        // If the owner has been collected, the event is silently dropped.
        val owner = ownerRef.get()
        if (owner != null) {
            // Main.immediate runs the first part at once when already on the main thread;
            // lifecycleScope cancels the whole block, including the wait below, when the owner is
            // destroyed.
            owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                // Immediate callbacks run first, the others wait until the owner is resumed
                getCallbacks()[type]?.invoke(request)
                // Suspends until the lifecycle reaches RESUMED, so a deferred callback for an
                // event raised in the background fires only when the screen returns.
                owner.whenResumed {
                    getPendingCallbacks()[type]?.invoke(request)
                }
            }
        }
    }

    private fun requestAdInternal() {
        if (canShowAd()) {
            notifyListener(adUnitId, AdHandlerBase.LOADED, PreviewRequest(adUnitId))
            notifyListener(adUnitId, AdHandlerBase.IMPRESSION, PreviewRequest(adUnitId))
        } else {
            val manager = AdManager.getInstance()
            
            // When AdManager already holds at least one ad for this unit, LOADED then IMPRESSION
            // are raised locally and no new request is made.
            if (manager.getAdCount(adUnitId) > 0) {
                DebugLog.debugFormat(decryptString(byteArrayOf(), 105), StringDecoder.decode(byteArrayOf(), 55))
                notifyListener(adUnitId, AdHandlerBase.LOADED, PreviewRequest(adUnitId))
                notifyListener(adUnitId, AdHandlerBase.IMPRESSION, PreviewRequest(adUnitId))
            } else {
                // Otherwise the request is handed to NavigationHub, and the forwarder routes every
                // later status back through notifyListener with the id it reports.
                NavigationHub.request(adUnitId, StatusForwarder(adUnitId) { id, type, request ->
                    notifyListener(id, type, request)
                })
            }
        }
    }

    private fun showAdInternal() {
        if (canShowAd()) {
            notifyListener(adUnitId, AdHandlerBase.FAILED, PreviewRequest(adUnitId))
            notifyListener(adUnitId, AdHandlerBase.CLICKED, PreviewRequest(adUnitId))
            notifyListener(adUnitId, AdHandlerBase.DISMISSED, PreviewRequest(adUnitId))
        } else {
            val ctx = this.context
            // The context is read from the owner at call time; see the context getter for the
            // fallback.
            NavigationHub.startOrientationIfAllowed(ctx, adUnitId, true, StatusForwarder(adUnitId) { id, type, request ->
                notifyListener(id, type, request)
            })
        }
    }

    private fun canShowAd(): Boolean {
        val sdkConfig = SdkConfig.getInstance()
        val item = sdkConfig.findItem(adUnitId)
        if (item != null) {
            val adType = item.type
        }
        DebugLog.debugFormat(StringDecoder.decode(byteArrayOf(), 160), decryptString(byteArrayOf(), 100) + "false]")
        return false
    }

    /**
     * Each Builder creates its own manager, so a single builder reused for several calls shares
     * one adUnitId and one set of callback maps.
     */
    open class Builder(owner: LifecycleOwner) {
        private val progress = AdDisplayManager()
        /**
         * Maps are created only when first touched; loadAd still forces both, so the manager never
         * receives null.
         */
        private val pendingMap = lazy { EnumMap<AdHandlerBase, suspend (PreviewRequest) -> Unit>(AdHandlerBase::class.java) }
        private val callbackMap = lazy { EnumMap<AdHandlerBase, suspend (PreviewRequest) -> Unit>(AdHandlerBase::class.java) }

        init {
            progress.ownerRef = WeakReference(owner)
        }

        private fun getPendingMap() = pendingMap.value
        private fun getCallbackMap() = callbackMap.value

        /**
         * Registering a second callback for the same event and the same flag replaces the first.
         * For example, onAdDismissed and onAdEvents both write DISMISSED with the deferred flag,
         * so the later call wins.
         */
        private fun addCallback(type: AdHandlerBase, isCallback: Boolean, callback: suspend (PreviewRequest) -> Unit): Builder {
            if (isCallback) {
                getCallbackMap()[type] = callback
            } else {
                getPendingMap()[type] = callback
            }
            return this
        }

        /**
         * Each method below only picks an event type and a map; the pairing shown is the whole
         * mapping, and two methods may share a type while differing only in the flag.
         */
        fun onAdLoaded(callback: suspend (PreviewRequest) -> Unit) = addCallback(AdHandlerBase.LOADED, false, callback)
        fun onAdLoadFailed(callback: suspend (PreviewRequest) -> Unit) = addCallback(AdHandlerBase.LOADED, true, callback)

        fun onAdShown(callback: suspend (PreviewRequest) -> Unit) = addCallback(AdHandlerBase.CLICKED, false, callback)
        fun onAdClosed(callback: suspend (PreviewRequest) -> Unit) = addCallback(AdHandlerBase.OPENED, true, callback)
        fun onAdOpened(callback: suspend (PreviewRequest) -> Unit) = addCallback(AdHandlerBase.OPENED, false, callback)

        fun onAdClicked(callback: suspend (PreviewRequest) -> Unit) = addCallback(AdHandlerBase.CLICKED, true, callback)
        fun onAdDismissed(callback: suspend (PreviewRequest) -> Unit) = addCallback(AdHandlerBase.DISMISSED, true, callback)
        fun onAdStarted(callback: suspend (PreviewRequest) -> Unit) = addCallback(AdHandlerBase.DISMISSED, false, callback)

        fun onAdCompleted(callback: suspend (PreviewRequest) -> Unit) = addCallback(AdHandlerBase.FAILED, false, callback)

        fun onAdImpression(callback: suspend (PreviewRequest) -> Unit) = addCallback(AdHandlerBase.IMPRESSION, false, callback)
        fun onAdError(callback: suspend (PreviewRequest) -> Unit) = addCallback(AdHandlerBase.IMPRESSION, true, callback)

        fun onAdReward(callback: suspend (PreviewRequest) -> Unit) = addCallback(AdHandlerBase.PLAYED, true, callback)
        fun onAdPlayed(callback: suspend (PreviewRequest) -> Unit) = addCallback(AdHandlerBase.PLAYED, false, callback)

        fun onAdFailed(callback: suspend (PreviewRequest) -> Unit) = addCallback(AdHandlerBase.FAILED, true, callback)
        /**
         * Puts the same callback under both DISMISSED and PLAYED in the immediate map.
         */
        fun onAdReady(callback: suspend (PreviewRequest) -> Unit): Builder {
            addCallback(AdHandlerBase.DISMISSED, false, callback)
            addCallback(AdHandlerBase.PLAYED, false, callback)
            return this
        }
        /**
         * Same pairing as onAdReady, but the callback goes into the deferred map.
         */
        fun onAdEvents(callback: suspend (PreviewRequest) -> Unit): Builder {
            addCallback(AdHandlerBase.DISMISSED, true, callback)
            addCallback(AdHandlerBase.PLAYED, true, callback)
            return this
        }

        fun setRenderer (r: AdRenderer): Builder {
            progress.renderer = r
            return this
        }

        fun setEnabled (e: Boolean): Builder {
            progress.enabled = e
            return this
        }

        fun loadAd (unit: String) {
            progress.adUnitId = unit
            // The map objects themselves are assigned, not copied, so callbacks added after this
            // call are still seen by later events.
            progress.callbacks = getPendingMap()
            progress.pendingCallbacks = getCallbackMap()
            progress.requestAdInternal()
        }

        fun showAd (unit: String) {
            progress.adUnitId = unit
            progress.callbacks = getPendingMap()
            progress.pendingCallbacks = getCallbackMap()
            progress.showAdInternal()
        }

        /**
         * This is the only path that sets adConfig, which loadRenderedAd reads; calling
         * loadRenderedAd any other way would hit an uninitialised lateinit.
         */
        fun loadAdWithConfig (unit: String, cfg: AdConfig) {
            progress.adUnitId = unit
            progress.adConfig = cfg
            progress.callbacks = getPendingMap()
            progress.pendingCallbacks = getCallbackMap()
            progress.loadRenderedAd()
        }
    }

    companion object {
        private val TAG = decryptString(byteArrayOf(), 21)
    }

    /**
     * Creates and stores an empty map on first use, so the event lookups in notifyListener never
     * run on null.
     */
    private fun getCallbacks() = callbacks ?: EnumMap<AdHandlerBase, suspend (PreviewRequest) -> Unit>(AdHandlerBase::class.java).also { callbacks = it }
    private fun getPendingCallbacks() = pendingCallbacks ?: EnumMap<AdHandlerBase, suspend (PreviewRequest) -> Unit>(AdHandlerBase::class.java).also { pendingCallbacks = it }

    private fun loadRenderedAd() {
        if (renderer == null) {
            DebugLog.errorFormat(decryptString(byteArrayOf(), 172), decryptString(byteArrayOf(), 110))
            // A missing renderer is logged as an error and replaced by DefaultNativeRender, so
            // loading continues rather than failing.
            renderer = DefaultNativeRender()
        }

        // An AdView renderer has its current ad closed before the new load starts.
        if (renderer is AdView) {
            (renderer as AdView).closeAd()
        }

        DebugLog.debugFormat(StringDecoder.decode(byteArrayOf(), 39), decryptString(byteArrayOf(), 89) + adUnitId + "]")
        // The owner is passed as read from the weak reference and may be null here; all status
        // changes come back through notifyListener.
        AdManager.getInstance().loadWithOptions(
            adUnitId,
            adConfig,
            ownerRef.get(),
            renderer,
            callback = StatusForwarder(adUnitId) { identifier, type, request ->
                notifyListener(identifier, type, request)
            }
        )
    }
}
