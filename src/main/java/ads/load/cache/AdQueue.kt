package ads.load.cache

import ads.banner.manager.SdkConfig
import app.config.TokenStore
import app.lifecycle.queue.LinkedQueue
import app.ads.session.base.AdLoader
import app.media.preview.Entry
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdQueue private constructor() {
    // Singleton instance
    companion object {

        private val instanceLazy = lazy { AdQueue() }

        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 35)

        fun getInstance(): AdQueue {
            return instanceLazy.value
        }
    }

    // Slot controllers keyed by placement id
    private val entries = ConcurrentHashMap<String, AdSlotController>()

    // Requests waiting to be dispatched
    private val queue = LinkedQueue<AdLoader>()

    // Drain state flag to prevent re-entrant processing
    private var draining = AtomicBoolean(false)

    /**
     * Retrieves an existing entry or creates a new one for the given request.
     * Uses the placement ID of the request's ad data as the key.
     * @param request The ad request to create an entry for
     * @return The request entry, or null if placement ID is empty
     */
    private fun getOrCreateEntry(request: AdLoader): AdSlotController? {
        val placementId = request.adData.value
        if (placementId.isEmpty()) return null

        synchronized(this) {
            var entry = entries[placementId]
            if (entry == null) {
                entry = AdSlotController(placementId)
                entries[placementId] = entry
            }
            return entry
        }
    }

    /**
     * Processes pending requests from the queue.
     * Only one thread can drain at a time to prevent re-entrancy.
     */
    @Synchronized
    private fun drainQueue() {
        if (draining.get()) return
        draining.set(true)

        while (true) {
            val item = queue.dequeue() ?: break
            if (isUnfiltered(item)) {
                dispatch(item)
            } else {
                // Request filtered out, mark as dropped
                item.dispatchEvent(Entry.DROPPED)
            }
        }

        draining.set(false)
    }

    /**
     * Hands a request to the slot controller of its placement.
     * @param request The ad request to process
     */
    private fun dispatch(request: AdLoader) {
        val entry = getOrCreateEntry(request)
        entry?.removeAd(request)
    }

    /**
     * Checks if the request passes the configured filters.
     * @param request The ad request to validate
     * @return true if no filter matches the request, false otherwise
     */
    private fun isUnfiltered(request: AdLoader): Boolean {
        for (filter in SdkConfig.getInstance().filters) {
            if (filter.apply(request.adData)) {
                TokenStore.instance.info(
                    StringDecoder.decode(byteArrayOf(), 168),
                    decryptString(byteArrayOf(), 15) + request.adData + "]"
                )
                return false
            }
        }
        return true
    }

    /**
     * Marks a request as queued, adds it to the queue and drains it.
     * @param request The ad request to enqueue
     */
    fun enqueue(request: AdLoader) {
        request.dispatchEvent(Entry.QUEUED)
        queue.enqueue(request)
        drainQueue()
    }

    /**
     * Marks a request as queued, offers it to the queue and drains it.
     * @param request The ad request to enqueue
     */
    fun enqueueFirst(request: AdLoader) {
        request.dispatchEvent(Entry.QUEUED)
        queue.offer(request)
        drainQueue()
    }

    /**
     * Checks if a request is in queue or cached.
     * @param request The ad request to check
     * @return true if request is pending or cached
     */
    fun isPending(request: AdLoader): Boolean {
        return queue.contains(request) ||
                getOrCreateEntry(request)?.isCached(request) == true
    }

    /**
     * Removes a request from queue and cache.
     * @param request The ad request to remove
     */
    fun remove(request: AdLoader) {
        queue.remove(request)
        getOrCreateEntry(request)?.dropAd(request)
    }
}
