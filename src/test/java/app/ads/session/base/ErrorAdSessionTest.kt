package app.ads.session.base

import ad.bridge.AdData
import ad.bridge.AdManager
import ad.preload.cache.AdPreloadCache
import ads.banner.manager.SdkConfig
import app.binding.callback.PairConsumer
import app.binding.callback.Resource
import app.media.preview.Entry
import app.media.preview.MediaSlot
import app.model.descriptor.Descriptor
import app.model.descriptor.DescriptorList
import app.model.descriptor.PreviewRequest
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** A show-now session goes through the queue, takes the slot's cached ad and reports its show, click and close. */
@RunWith(RobolectricTestRunner::class)
class ErrorAdSessionTest {

    @Test
    fun queuedSessionTakesTheCachedAdAndReportsShowClickClose() {
        // a slot type whose loaded ads the preload cache keeps
        val slot = Descriptor("banner_1", StringDecoder.token(89), "slot-1")
        SdkConfig.getInstance().primaryLiveData.value = Resource.createSuccess(DescriptorList(listOf(slot)))
        val request = AdData()
        val cached = MediaSlot(slot, request)
        AdPreloadCache.getInstance().cacheEntry(slot.value, cached)

        val events = ArrayList<Entry>()
        val session = ErrorAdSession(PreviewRequest(slot.name), slot, PairConsumer { event, _ -> events.add(event) })
        session.load()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(cached, session.currentAd)

        // the slot renderer binds the session as the request's listener when it shows the ad
        val hub = AdManager.obtain()
        hub.bindListener(request, session)
        hub.clickAd(request)
        hub.closeAd(request)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Entry.QUEUED, Entry.SHOWN, Entry.FINISHED, Entry.CLICKED, Entry.CLOSED), events)
    }
}
