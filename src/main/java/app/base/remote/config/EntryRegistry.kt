package app.base.remote.config

import ad.preload.cache.AdPreloadCache

/** Drops an ad slot's preloaded entries by the slot's key (the cache is AdPreloadCache). */
class EntryRegistry private constructor() {

    fun remove(entryId: String) {
        val cache = AdPreloadCache.getInstance()
        cache.getCachedEntries(entryId)?.forEach { cache.removeEntry(entryId, it) }
    }

    companion object {
        private val lazyInstance by lazy { EntryRegistry() }

        @JvmStatic
        fun getInstance(): EntryRegistry = lazyInstance
    }
}
