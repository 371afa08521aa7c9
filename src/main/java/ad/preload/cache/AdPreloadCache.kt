/*
 * Keeps per-key lists of preloaded media slots and decides, from SDK configuration and the ad
 * manager's ready state, which ad sessions still need loading. Slots are added under a
 * descriptor's value by cacheEntry and dropped by removeEntry. countCached and getAvailability
 * first close and remove ready slots, then count the rest, ignoring fixed-layout slots. loadUnits
 * and takeEntry build CachedAdSession loaders only for descriptors that are not yet available, so
 * every availability check can change the cache as a side effect. fetchEntry prefers a slot built
 * from the ad manager's ready parameters and otherwise may fall back to the tallest cached slot.
 */
package ad.preload.cache

import ads.banner.manager.SdkConfig
import app.logging.Log2
import app.model.descriptor.Descriptor
import app.model.descriptor.DescriptorList
import app.model.descriptor.PreviewRequest
import app.media.preview.MediaSlot
import app.ads.session.base.AdLoader
import app.cache.sync.WebBridgeHelper
import ad.bridge.AdManager
import ad.bridge.AdRequest
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder

class AdPreloadCache {
    /**
     * Keyed by a descriptor's value; lists keep insertion order and may hold the same slot more
     * than once, because cacheEntry never checks for duplicates.
     */
    private val cacheByKey: MutableMap<String, MutableList<MediaSlot>> = LinkedHashMap<String, MutableList<MediaSlot>>()

    private fun getReadyState(descriptor: Descriptor): Int {
        // Adds at most 1 to the availability sum, however many ads the manager holds for this
        // name.
        return if (AdManager.obtain().isADReady(descriptor.name)) 1 else 0
    }

    // Drops finished entries before counting the remaining ones.
    fun countCached(descriptor: Descriptor): Int {
        this.closeEntries(descriptor.value)
        // Counts the filtered copy, so fixed-layout slots stay in the map but are not counted; a
        // key never cached gives 0.
        val list: MutableList<MediaSlot>? = this.getCachedEntries(descriptor.value)
        return if (list != null) list.size else 0
    }

    fun loadUnits(): MutableList<AdLoader>? {
        // Both early returns give null, which callers cannot tell apart from "nothing configured".
        if (!SdkConfig.getInstance().isVerbose) {
            Log2.debug(StringDecoder.decryptString(byteArrayOf(), 253), StringDecoder.decryptString(byteArrayOf(), 170))
            return null
        }

        val list: DescriptorList? = SdkConfig.getInstance().getCurrentItem()
        if (list == null) {
            Log2.debug(StringDecoder.decryptString(byteArrayOf(), 133), decryptString(byteArrayOf(), 223))
            return null
        }
        return collectEntries(list)
    }

    /**
     * Returns null only when no configured descriptor was found at all; if every found descriptor
     * is already available, the result is an empty list instead.
     */
    private fun collectEntries(list: DescriptorList): MutableList<AdLoader>? {
        // The set removes a descriptor matched by more than one kind, keeping the first position
        // it appeared in, so the loaders come out in kind order 0, 1, 2.
        val linkedHashSet: LinkedHashSet<Descriptor> = LinkedHashSet<Descriptor>()
        val names: MutableList<Descriptor>? = this.collectByKind(list, 0)
        if (names != null) {
            linkedHashSet.addAll(names)
        }
        val types: MutableList<Descriptor>? = this.collectByKind(list, 1)
        if (types != null) {
            linkedHashSet.addAll(types)
        }
        val values: MutableList<Descriptor>? = this.collectByKind(list, 2)
        if (values != null) {
            linkedHashSet.addAll(values)
        }
        if (linkedHashSet.isEmpty()) {
            return null
        }
        val arrayList: MutableList<AdLoader> = ArrayList<AdLoader>()
        for (descriptor in linkedHashSet) {
            // isAvailable closes and removes ready slots for this descriptor, so building the
            // loader list also prunes the cache.
            if (!isAvailable(descriptor)) {
                arrayList.add(CachedAdSession(PreviewRequest(descriptor.name), descriptor))
            }
        }
        return arrayList
    }

    /**
     * Kind 1 reads stringListB, kind 2 stringListC, and any other number stringListA; the same
     * number is passed to findDescriptor. An empty config list gives null, while names with no
     * matching descriptor give an empty list.
     */
    private fun collectByKind(list: DescriptorList, type: Int): MutableList<Descriptor>? {
        val stringList: List<String>
        when (type) {
            1 -> stringList = SdkConfig.getInstance().stringListB
            2 -> stringList = SdkConfig.getInstance().stringListC
            else -> stringList = SdkConfig.getInstance().stringListA
        }
        if (stringList.isEmpty()) {
            return null
        }
        val arrayList: MutableList<Descriptor> = ArrayList<Descriptor>()
        for (str in stringList) {
            val descriptor: Descriptor? = list.findDescriptor(str, type)
            if (descriptor != null) {
                arrayList.add(descriptor)
            }
        }
        return arrayList
    }

    /**
     * The kinds match different fields: stringListA is checked against the name, stringListB
     * against the type and stringListC against the value. A disabled config or an already
     * available descriptor rejects before any list is checked.
     */
    private fun isEnabled(descriptor: Descriptor): Boolean {
        if (!SdkConfig.getInstance().isEnabled) {
            Log2.debug(decryptString(byteArrayOf(), 156), StringDecoder.decryptString(byteArrayOf(), 218) + descriptor.value)
            return false
        }
        if (this.isAvailable(descriptor)) {
            Log2.debug(decryptString(byteArrayOf(), 225), decryptString(byteArrayOf(), 80) + descriptor.value)
            return false
        }
        if (SdkConfig.getInstance().stringListA.contains(descriptor.name)) {
            return true
        }
        if (SdkConfig.getInstance().stringListB.contains(descriptor.type)) {
            return true
        }
        return SdkConfig.getInstance().stringListC.contains(descriptor.value)
    }

    fun getAvailability(descriptor: Descriptor): Int {
        val readyState: Int = this.getReadyState(descriptor)
        val cachedCount: Int = this.countCached(descriptor)
        Log2.debug(decryptString(byteArrayOf(), 125), StringDecoder.decryptString(byteArrayOf(), 113) + readyState + StringDecoder.decryptString(byteArrayOf(), 27) + cachedCount)
        // Example: ready state 1 plus two cached, non-fixed slots left after pruning gives 3.
        return readyState + cachedCount
    }

    fun isAvailable(descriptor: Descriptor): Boolean {
        return this.getAvailability(descriptor) > 0
    }

    fun takeEntry(key: String): AdLoader? {
        val list: DescriptorList? = SdkConfig.getInstance().getCurrentItem()
        if (list == null) {
            Log2.debug(decryptString(byteArrayOf(), 201), decryptString(byteArrayOf(), 238))
            return null
        }
        // Looks the key up as kind 2, the kind whose config list is matched against descriptor
        // values in isEnabled.
        val descriptor: Descriptor? = list.findDescriptor(key, 2)
        if (descriptor == null) {
            Log2.debug(StringDecoder.decryptString(byteArrayOf(), 117), decryptString(byteArrayOf(), 117) + key)
            return null
        }
        if (!this.isEnabled(descriptor)) {
            Log2.debug(decryptString(byteArrayOf(), 59), decryptString(byteArrayOf(), 166) + key)
            return null
        }
        // Each call builds a new session; nothing is stored in or taken from the cache here.
        return CachedAdSession(PreviewRequest(descriptor.name), descriptor)
    }

    // Returns the first cached entry with the greatest height.
    private fun pickBest(key: String): MediaSlot? {
        val list: MutableList<MediaSlot>? = this.getCachedEntries(key)
        if (list == null) {
            return null
        }
        val iterator: MutableIterator<MediaSlot> = list.iterator()
        if (!iterator.hasNext()) {
            return null
        }
        var mediaSlot: MediaSlot = iterator.next()
        var maxHeight: Int = mediaSlot.height
        while (iterator.hasNext()) {
            val candidate: MediaSlot = iterator.next()
            val height: Int = candidate.height
            // The strict comparison keeps the earlier slot on ties, so heights 50, 90, 90 pick the
            // second slot. The chosen slot is not removed from the cache.
            if (maxHeight < height) {
                mediaSlot = candidate
                maxHeight = height
            }
        }
        return mediaSlot
    }

    fun fetchEntry(descriptor: Descriptor): MediaSlot? {
        var mediaSlot: MediaSlot? = null
        val adRequest2: AdRequest? = AdManager.obtain().getReadyParam(descriptor.name)
        Log2.debug(decryptString(byteArrayOf(), 60), StringDecoder.decryptString(byteArrayOf(), 92) + adRequest2?.getLevel() + StringDecoder.decryptString(byteArrayOf(), 47) + adRequest2?.getSourceName() + StringDecoder.decryptString(byteArrayOf(), 234) + adRequest2?.getPriority())
        if (adRequest2 != null) {
            mediaSlot = MediaSlot(descriptor, adRequest2)
        }
        // The cached fallback is used only when the manager has no ready parameters and
        // WebBridgeHelper allows the descriptor's type; otherwise the result may be null.
        val result: MediaSlot? = if (mediaSlot == null && WebBridgeHelper.isAllowed(descriptor.type)) this.pickBest(descriptor.value) else mediaSlot
        Log2.debug(decryptString(byteArrayOf(), 42), StringDecoder.decryptString(byteArrayOf(), 105) + result?.config?.getLevel() + decryptString(byteArrayOf(), 33) + result?.config?.getSourceName() + StringDecoder.decryptString(byteArrayOf(), 195) + result?.config?.getPriority())
        return result
    }

    fun getCachedEntries(key: String): MutableList<MediaSlot>? {
        val list: MutableList<MediaSlot>? = this.cacheByKey.get(key)
        if (list == null) {
            return null
        }
        // Returns a new list, so callers that add to or remove from it do not change the cached
        // list. A missing key gives null, and a key holding only fixed-layout slots gives an empty
        // list.
        val arrayList: MutableList<MediaSlot> = ArrayList<MediaSlot>()
        val iterator: MutableIterator<MediaSlot> = list.iterator()
        while (iterator.hasNext()) {
            val mediaSlot: MediaSlot = iterator.next()
            if (!mediaSlot.isFixedLayout) {
                arrayList.add(mediaSlot)
            }
        }
        return arrayList
    }

    private fun closeEntries(key: String) {
        val list: MutableList<MediaSlot>? = this.cacheByKey.get(key)
        if (list == null || list.isEmpty()) {
            return
        }
        // The iterator's remove deletes entries during the loop without throwing
        // ConcurrentModificationException, which removing directly from the list would cause.
        val iterator: MutableIterator<MediaSlot> = list.iterator()
        while (iterator.hasNext()) {
            val mediaSlot: MediaSlot = iterator.next()
            if (mediaSlot.isReady) {
                Log2.debug(StringDecoder.decryptString(byteArrayOf(), 72), StringDecoder.decryptString(byteArrayOf(), 39) + key + decryptString(byteArrayOf(), 195) + mediaSlot.height)
                // Each slot is closed before it leaves the list, so no removed ready slot stays
                // open.
                mediaSlot.close()
                iterator.remove()
            }
        }
    }

    fun cacheEntry(key: String, mediaSlot: MediaSlot) {
        Log2.debug(decryptString(byteArrayOf(), 165), decryptString(byteArrayOf(), 160) + key)
        var list: MutableList<MediaSlot>? = this.cacheByKey.get(key)
        if (list == null) {
            list = ArrayList<MediaSlot>()
            this.cacheByKey.put(key, list)
        }
        list.add(mediaSlot)
    }

    fun removeEntry(key: String, mediaSlot: MediaSlot) {
        val list: MutableList<MediaSlot>? = this.cacheByKey.get(key)
        if (list != null && !list.isEmpty()) {
            // Removes only the first equal slot and does not close it. A list emptied this way
            // stays in the map.
            list.remove(mediaSlot)
        }
    }

    companion object {
        @JvmField
        val tag: String = decryptString(byteArrayOf(), 74)
        /**
         * Kotlin's default lazy is synchronized, so the single instance is created once on the
         * first getInstance call.
         */
        private val lazyInstance: AdPreloadCache by lazy { AdPreloadCache() }

        @JvmStatic
        fun getInstance(): AdPreloadCache {
            return lazyInstance
        }
    }
}
