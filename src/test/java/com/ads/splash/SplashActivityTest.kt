/*
 * Checks the splash page end to end. The test replaces the ad backend on AdManager with a
 * SessionGateway delegate whose requestAd records each slot name and its callback. It then
 * launches the activity with two slot names in its intent and completes the recorded callbacks by
 * hand. The @After hook puts a plain SessionGateway back, because AdManager.getInstance() keeps
 * its assigned backend across tests.
 */
package com.ads.splash

import ads.banner.manager.AdManager
import ads.banner.manager.RequestWrapper
import ads.banner.manager.SessionGateway
import ads.banner.manager.handle.AdHandle
import android.content.Intent
import android.os.Looper
import app.binding.callback.ValueConsumer
import app.host.AdHolder
import app.item.Envelope
import app.model.descriptor.AdState
import app.model.descriptor.PreviewRequest
import com.u.boh.StringDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @After
    fun restoreAdBackend() = AdManager.getInstance().assignValue(SessionGateway())

    @Test
    fun thePageLoadsEverySlotIntoItsFrameAndClosesWhenAllHaveEnded() {
        val loaded = mutableListOf<String>()
        val results = mutableListOf<ValueConsumer<Envelope<PreviewRequest>>>()
        // Kotlin's by delegation forwards every other RequestWrapper call to a fresh
        // SessionGateway. Only requestAd is replaced, and returning null hands back no AdHandle.
        AdManager.getInstance().assignValue(object : RequestWrapper by SessionGateway() {
            override fun requestAd(request: PreviewRequest, adConfig: AdHolder, callback: ValueConsumer<Envelope<PreviewRequest>>): AdHandle? {
                loaded += request.name
                results += callback
                return null
            }
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra(StringDecoder.token(207), arrayOf("slot-a", "slot-b"))
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

        // Advances the main looper one second so the slot loads the page posts can run. The
        // assertion below expects them in intent order, slot-a then slot-b.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("slot-a", "slot-b"), loaded)

        // One slot ending as FAILED does not close the page. It closes only once slot-b also
        // reports an end state, here CLOSED.
        results[0].accept(Envelope(PreviewRequest("slot-a"), AdState.FAILED))
        assertFalse(activity.isFinishing)
        results[1].accept(Envelope(PreviewRequest("slot-b"), AdState.CLOSED))
        assertTrue(activity.isFinishing)
    }
}
