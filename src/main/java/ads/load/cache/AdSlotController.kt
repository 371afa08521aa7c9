/*
 * Runs a per-placement queue of ad loaders. Each ad is started only when no earlier load is still
 * running, and the shared loading flag is what enforces this. enqueueAd adds a loader and calls
 * tryShowAd, which takes the head of the queue, or the preload cache entry when show is true and
 * the queue is empty. tryShowAd then fills an ErrorAdSession from the preload cache, puts the item
 * back or cancels it while a load is running, or hands it to loadAd. Each load gets an
 * AdLoadListener, which clears the flag on DISMISSED and calls tryShowAd again, so the queue
 * drains one ad at a time.
 */
package ads.load.cache

import ad.bridge.AdManager
import ad.preload.cache.AdPreloadCache
import ad.preload.cache.CachedAdSession
import ads.banner.manager.SdkConfig
import app.ads.session.base.AdLoader
import app.ads.session.base.ErrorAdSession
import app.lifecycle.queue.LinkedQueue
import app.logging.Log2 as Logger
import app.media.preview.Entry
import app.media.preview.MediaSlot
import app.session.events.SessionEventHandler
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

internal class AdSlotController(
    private val placementId: String,
) {

    private val logTag2 = StringDecoder.decode(byteArrayOf(), 85) + placementId + "]"
    private val requests: LinkedQueue<AdLoader> = LinkedQueue()
    /**
     * Set to true just before AdManager is asked to load, and set back to false only when an
     * AdLoadListener sees DISMISSED.
     */
    private var loading = AtomicBoolean(false)

    /**
     * Built fresh for each AdManager load. It forwards every state to its loader first and then
     * reacts only to LOADED and DISMISSED.
     */
    inner class AdLoadListener(
        private val ad: AdLoader
    ) : SessionEventHandler(ad.adData) {
        override fun setState(state: Entry, msg: String) {
            super.setState(state, msg)
            ad.handleEvent(state, msg)
            when (state) {
                Entry.LOADED -> {
                    if (ad is CachedAdSession) {
                        // Only a CachedAdSession moves the queue on at LOADED. Other loaders wait
                        // for DISMISSED.
                        logAndSetVisible(false)
                    }
                }

                Entry.DISMISSED -> {
                    loading.set(false)
                    // Registers a null load callback under this ad's name before the next ad can
                    // be started.
                    AdManager.obtain().registerLoadCallback(ad.adData.name, null)
                    logAndSetVisible(isFlagThree && ad is ErrorAdSession)
                }

                else -> {}
            }
        }
    }

    private fun getCurrentAd(): AdLoader? {
        // Removes the head of the queue. When this returns null, tryShowAd falls back to fetchAd.
        return requests.dequeue()
    }

    /**
     * Reads the preload cache only when showDirectly is true, so calling tryShowAd() with its
     * default of false never takes an entry from it.
     */
    private fun fetchAd(showDirectly: Boolean): AdLoader? {
        return when {
            showDirectly -> AdPreloadCache.getInstance().takeEntry(placementId)
            else -> null
        }
    }

    private fun hasCachedAd(): Boolean {
        return requests.isNotEmpty()
    }

    private fun loadAd(ad: AdLoader) {
        val adSession = ad.adData
        Logger.debug(logTag2, StringDecoder.decode(byteArrayOf(), 58) + adSession)
        // For a CachedAdSession whose type the current SDK config treats as simple, and which the
        // preload cache reports as available, no load is made. The ad gets SHOWN and then
        // DISMISSED directly, and loading is never set.
        if (ad is CachedAdSession) {
            var flag = false
            val sdkConfig = SdkConfig.getInstance().getCurrentItem()
            if (sdkConfig != null) {
                if (sdkConfig.isSimpleType(adSession.type)) {
                    val cache: AdPreloadCache = AdPreloadCache.getInstance()
                    var suffix = true
                    if (!cache.isAvailable(adSession)) {
                        suffix = false
                    }
                    flag = suffix
                }
            }
            if (flag) {
                val tag2 = logTag2
                val logMsg2 = decryptString(byteArrayOf(), 151)
                Logger.debug(tag2, logMsg2)
                ad.handleEvent(Entry.SHOWN, decryptString(byteArrayOf(), 185))
                ad.handleEvent(Entry.DISMISSED)
                logAndSetVisible(false)
                return
            }
        }
            // Set before the request, so any tryShowAd call made while this load runs sees the
            // flag as busy.
            loading.set(true)
            val adp = ad.getAdFormat()
            val adType = ad.adType
        val tag3 = logTag2
        val logMsg3 = StringDecoder.decode(byteArrayOf(), 151) + adp + StringDecoder.decode(byteArrayOf(), 133) + adType
        Logger.debug(tag3, logMsg3)
            // For example, adp 0 and adType 0 go to loadAdSimple, while adp 2 and adType 0 go to
            // loadAd with both values.
            if (adp <= 0 && adType <= 0) {
                val adManager = AdManager.obtain()
                val name3: String = adSession.name
                val listener3 = AdLoadListener(ad)
                adManager.loadAdSimple(name3, listener3)
            } else {
                val adManager2 = AdManager.obtain()
                val name2: String = adSession.name
                val listener2 = AdLoadListener(ad)
                adManager2.loadAd(name2, listener2, adp, adType)
            }
    }

    fun enqueueAd(ad: AdLoader) {
        requests.enqueue(ad)
        tryShowAd()
    }

    fun removeAd(ad: AdLoader) {
        requests.offer(ad)
        tryShowAd()
    }

    /**
     * Checks whether the ad is in this controller's queue, not in the preload cache.
     */
    fun isCached(ad: AdLoader): Boolean {
        return requests.contains(ad)
    }

    /**
     * Unlike enqueueAd, this does not call tryShowAd afterwards.
     */
    fun dropAd(ad: AdLoader) {
        requests.remove(ad)
    }

    /**
     * Fires LOADED and DISMISSED on the loader itself rather than through a listener, so the
     * loading flag is left as it was. The only caller passes an ErrorAdSession, so the follow-up
     * tryShowAd runs with show true.
     */
    private fun replaceAd(ad: AdLoader, result: MediaSlot) {
        val tag5 = logTag2
        val logMsg5 = StringDecoder.decode(byteArrayOf(), 91) + result.width + decryptString(byteArrayOf(), 220) + result.height
        Logger.debug(tag5, logMsg5)
        ad.currentAd = result
        ad.handleEvent(Entry.LOADED)
        ad.handleEvent(Entry.DISMISSED)
        logAndSetVisible(ad is ErrorAdSession)
    }

    private fun logAndSetVisible(visible: Boolean) {
        val tag4 = logTag2
        val logMsg4 = decryptString(byteArrayOf(), 145) + visible + "[" + placementId + "]"
        Logger.debug(tag4, logMsg4)
        tryShowAd(visible)
    }

    fun tryShowAd(show: Boolean = false) {
        val tag = logTag2
        val size = requests.size()
        val logMsg = StringDecoder.decode(byteArrayOf(), 132) + show + decryptString(byteArrayOf(), 7) + size + StringDecoder.decode(byteArrayOf(), 251) + placementId + "]"
        Logger.debug(tag, logMsg)
        val firstAd = getCurrentAd()
        val adSession = (firstAd ?: fetchAd(show))
        if (adSession == null) {
            val tag2 = logTag2
            val logMsg2 = decryptString(byteArrayOf(), 136)
            Logger.debug(tag2, logMsg2)
            return
        }
        var shouldLoad = true
        // An ErrorAdSession is served from the preload cache when an entry exists, and in that
        // case no load is started.
        if (adSession is ErrorAdSession) {
            val get = AdPreloadCache.getInstance().fetchEntry(adSession.adData)
            if (get != null) {
                replaceAd(adSession, get)
                shouldLoad = false
            } else {
                val tag3 = logTag2
                val logMsg3 = decryptString(byteArrayOf(), 176)
                Logger.debug(tag3, logMsg3)
            }
        } else {
            val tag4 = logTag2
            val logMsg4 = StringDecoder.decode(byteArrayOf(), 44)
            Logger.debug(tag4, logMsg4)
        }
        val tag5 = logTag2
        val logMsg5 = decryptString(byteArrayOf(), 6) + shouldLoad + StringDecoder.decode(byteArrayOf(), 129) + loading.get()
        Logger.debug(tag5, logMsg5)
        if (!shouldLoad) {
            return
        }
        // While busy, a dequeued ErrorAdSession goes back to the tail of the queue to be tried
        // later, and any other loader is cancelled.
        if (loading.get()) {
            val tag6 = logTag2
            val logMsg6 = decryptString(byteArrayOf(), 69)
            Logger.debug(tag6, logMsg6)
            if (adSession is ErrorAdSession) {
                requests.enqueue(adSession)
            } else {
                adSession.handleEvent(Entry.CANCELLED, decryptString(byteArrayOf(), 44))
            }
            return
        }
        loadAd(adSession)
    }

}
