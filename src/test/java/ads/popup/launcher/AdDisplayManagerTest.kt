/*
 * Tests how a page opens the ad landing page and the slot runner. notifyStopped starts
 * AdDisplayActivity, whose parameters are moved to the page's key before the page runs until it
 * finishes, and the page's EventListener must then hear onFailure. init starts SplashActivity with
 * the placements. NavigationHub.startOrientationIfAllowed starts the landing page only when
 * forced.
 */
package ads.popup.launcher

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.binding.callback.ValueConsumer
import app.events.listener.EventListener
import app.item.Envelope
import app.logging.bridge.EventLogger
import app.model.descriptor.AdState
import app.model.descriptor.PreviewRequest
import com.ads.splash.SplashActivity
import com.sydania.AdDisplayActivity
import com.u.boh.StringDecoder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdDisplayManagerTest {

    /**
     * Records which EventListener method fires: onError is logged as closed and onFailure as
     * ended.
     */
    private class Outcome : EventListener {
        val seen = mutableListOf<String>()
        override fun onError(request: PreviewRequest) { seen += "closed" }
        override fun onFailure(request: PreviewRequest) { seen += "ended" }
    }

    @Test
    fun aPageShowsAnAdOnTheLandingPageAndGoesOnOnceItEnds() {
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val outcome = Outcome()

        // the app start handed the ad facade to LifecycleSessionBinder (BootstrapInitializer), which shows through the builder
        EventLogger.instance.notifyStopped(owner, "slot", outcome)

        val intent = shadowOf(owner).nextStartedActivity
        assertEquals(AdDisplayActivity::class.java.name, intent.component!!.className)
        // the page reads its parameters under its own (hidden) key, one string in the app
        intent.putExtra(StringDecoder.token(212), intent.getParcelableExtra<AdDisplayActivity.PageParams>(StringDecoder.token(129)))
        // the landing page asks for the ad; no ad network answers with one, so it closes and reports the end to the page
        val page = Robolectric.buildActivity(AdDisplayActivity::class.java, intent).setup()
        assertTrue(page.get().isFinishing)
        // Destroying the finished page and idling the main looper lets its end reach the outcome
        // listener, which must hear only onFailure.
        page.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ended"), outcome.seen)
    }

    @Test
    fun preloadingOpensTheSlotRunnerWithEveryPlacement() {
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        EventLogger.instance.init(owner, "a", "b")

        val intent = shadowOf(owner).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        // Both placements arrive unchanged and in order as one string-array extra.
        assertArrayEquals(arrayOf("a", "b"), intent.getStringArrayExtra(StringDecoder.token(248)))
    }

    @Test
    fun withoutAnAdTheLandingPageOpensOnlyWhenForced() {
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var state: AdState? = null
        val callback = ValueConsumer<Envelope<PreviewRequest>> { state = it.route }

        // Unforced with no ad, the call returns false, sends LOADED to the callback and starts
        // nothing.
        assertFalse(NavigationHub.startOrientationIfAllowed(owner, "slot2", false, callback))
        assertEquals(AdState.LOADED, state)
        assertNull(shadowOf(owner).nextStartedActivity)

        // Forced, the call returns true and starts AdDisplayActivity even though no ad is loaded.
        assertTrue(NavigationHub.startOrientationIfAllowed(owner, "slot3", true, callback))
        assertEquals(AdDisplayActivity::class.java.name, shadowOf(owner).nextStartedActivity.component!!.className)
    }
}
