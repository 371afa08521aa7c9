/*
 * Tests AdPreloadCache and CachedAdSession against the shared SdkConfig. The first test publishes
 * a config that lists one slot, caches a MediaSlot for it and fetches it back, then shows the ad.
 * The second test sends a READY event to a session whose slot has nothing cached.
 */
package ad.preload.cache

import ad.bridge.AdData
import ads.banner.manager.SdkConfig
import app.binding.callback.Resource
import app.binding.callback.ValueConsumer
import app.item.Envelope
import app.media.preview.Entry
import app.media.preview.MediaSlot
import app.model.descriptor.AdState
import app.model.descriptor.Descriptor
import app.model.descriptor.DescriptorList
import app.model.descriptor.PreviewRequest
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The preload cache hands out the ad it holds for a slot and drops it once the ad has been shown. */
@RunWith(RobolectricTestRunner::class)
class AdPreloadCacheTest {

    @Test
    fun cachedAdIsHandedOutUntilItIsShown() {
        val cache = AdPreloadCache.getInstance()
        // a slot type whose loaded ads the cache keeps
        val slot = Descriptor("feed_1", StringDecoder.token(89), "slot-feed")
        // Publishes a config that lists only this slot in the process-wide primary LiveData.
        SdkConfig.getInstance().primaryLiveData.value = Resource.createSuccess(DescriptorList(listOf(slot)))
        val request = AdData()
        val entry = MediaSlot(slot, request)
        cache.cacheEntry(slot.value, entry)

        assertEquals(1, cache.getAvailability(slot))
        assertSame(entry, cache.fetchEntry(slot))

        // Showing the request behind the entry empties the slot: availability drops to 0, the
        // cached list is empty and fetch returns null.
        request.show()
        assertEquals(0, cache.getAvailability(slot))
        assertEquals(0, cache.getCachedEntries(slot.value)!!.size)
        assertNull(cache.fetchEntry(slot))
    }

    @Test
    fun aSessionTheCacheHasNoAdForReportsAnErrorWhenTheEngineSaysReady() {
        val heard = ArrayList<AdState>()
        val slot = Descriptor("feed_2", StringDecoder.token(89), "slot-empty")
        // A READY event with nothing cached for the slot sends the consumer a single ERROR state.
        CachedAdSession(PreviewRequest("feed_2"), slot, ValueConsumer<Envelope<PreviewRequest>> { heard.add(it.route) }).handleEvent(Entry.READY, "")
        assertEquals(listOf(AdState.ERROR), heard)
    }
}
