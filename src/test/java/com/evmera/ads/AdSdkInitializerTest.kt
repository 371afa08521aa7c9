/*
 * Runs against the state the app start leaves behind, where AdManager's value is an AdCacheLoader,
 * and pushes configs through SdkManager.updateConfig. Config results land asynchronously, so
 * idleUntil polls a condition while draining the main looper. The first test waits for the primary
 * and secondary items and then checks enqueue for an unnamed slot. The second waits only for a new
 * primary value and reads its failure flag.
 */
package com.evmera.ads

import ads.banner.manager.AdManager
import ads.banner.manager.SdkConfig
import android.os.Looper
import app.ads.loader.AdCacheLoader
import app.binding.callback.ValueConsumer
import app.config2.EntryConfig
import app.config2.XmlConfig2
import app.eventlog.config.SdkManager
import app.item.Envelope
import app.model.descriptor.PreviewRequest
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdSdkInitializerTest {

    /**
     * Stops as soon as done() is true or 20000 ms of wall time pass, draining the looper every 10
     * ms. It does not fail on timeout and leaves that to the assertions after it.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theSdkConfigStartsTheAdSessionsAndTheLoaderServesTheirSlots() {
        // the app start loaded the hook: the request manager hands on to the preload loader
        assertTrue(AdManager.getInstance().getValue() is AdCacheLoader)

        val slot = StringDecoder.token(9001)
        // Two entries go in, one with a null name. Only the named slot ends up among the current
        // item's descriptors, as the list assertion below checks.
        SdkManager.obtainInstance().updateConfig(
            EntryConfig(listOf(EntryConfig.Item(slot, "_type", "_placement"), EntryConfig.Item(null, "_t", "_p"))),
            XmlConfig2(mapOf(StringDecoder.token(99) to "_header"))
        )
        // Waits for the primary item to hold a descriptor for slot, then separately for the
        // secondary item built from the XmlConfig2 map.
        idleUntil { SdkConfig.getInstance().getCurrentItem()?.findDescriptor(slot, 0) != null }
        assertEquals(listOf(slot), SdkConfig.getInstance().getCurrentItem()!!.descriptors.map { it.name })
        idleUntil { SdkConfig.getInstance().getSecondaryItem() != null }
        assertEquals("_header", SdkConfig.getInstance().getSecondaryItem()!!.header)

        // a slot the config does not name is answered at once (a named one goes to the ad hub, whose JNI is absent)
        val answers = ArrayList<Envelope<PreviewRequest>>()
        val callback = ValueConsumer<Envelope<PreviewRequest>> { answers.add(it) }
        // enqueue returns false for a slot the config does not name and calls back before
        // returning, so answers already holds one envelope. single() fails on zero or more.
        assertFalse(AdManager.getInstance().enqueue(PreviewRequest("_unknown"), callback))
        assertEquals("_unknown", answers.single().payload.name)
    }

    @Test
    fun aConfigWithoutEntriesLeavesAFailureForTheSessionsToRetry() {
        val before = SdkConfig.getInstance().primaryLiveData.value
        SdkManager.obtainInstance().updateConfig(EntryConfig(emptyList()), XmlConfig2(emptyMap()))
        // The comparison is by identity, so any new value ends the wait, even one equal to the
        // old.
        idleUntil { SdkConfig.getInstance().primaryLiveData.value !== before }
        assertFalse(SdkConfig.getInstance().primaryLiveData.value!!.isSuccess())
    }
}
