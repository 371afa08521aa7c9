/*
 * Drives SplashAdFragment through SdkConfig's shared config LiveData and callback list. showSplash
 * publishes a config result, attaches the splash to a fresh activity and drains the main looper.
 * Each test then sees the fragment's reaction: either it loads an ad and notifies every registered
 * callback, or it removes itself. The last test asks observeRoute for a route while a fragment
 * with the hidden tag is already present.
 */
package ads.banner.manager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.binding.callback.AdLiveResult
import app.binding.callback.ValueConsumer
import app.item.Envelope
import app.model.descriptor.AdState
import app.model.descriptor.DescriptorList
import app.model.descriptor.PreviewRequest
import app.ui.ad2.SplashAdFragment
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    // The config result is set first: the LiveData is shared, so each test starts from its own value
    private fun showSplash(config: AdLiveResult<DescriptorList>): Pair<FragmentActivity, SplashAdFragment> {
        SdkConfig.getInstance().primaryLiveData.value = config
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SplashAdFragment.getInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Drains pending main-looper work, so the fragment's reaction to the config is complete
        // before the caller asserts.
        ShadowLooper.idleMainLooper()
        return activity to fragment
    }

    @Test
    fun theSplashLoadsItsAdThroughTheManagerAndEveryRegisteredCallbackHearsIt() {
        val heard = ArrayList<AdState>()
        val registered = ValueConsumer<Envelope<PreviewRequest>> { heard.add(it.route) }
        // The callback is registered on the shared SdkConfig, so the finally block removes it
        // again for later tests.
        SdkConfig.getInstance().addCallback(registered)
        try {
            // A successful but empty descriptor list is still enough for a LOADED report.
            val (_, fragment) = showSplash(AdLiveResult.createSuccess(DescriptorList(emptyList())))

            assertEquals(listOf(AdState.LOADED), heard)
            // the loaded ad takes the placeholder's place
            assertNull(fragment.requireView().findViewById(com.mqa.jdsjzh.R.id.ui_splash_placeholder))
        } finally {
            SdkConfig.getInstance().callbacks.remove(registered)
        }
    }

    @Test
    fun aFailedConfigClosesTheSplashWithoutAnAdRequest() {
        val (activity, fragment) = showSplash(AdLiveResult.createResource(message = "down"))

        // A failed config result removes the splash, leaving nothing in the content container.
        assertFalse(fragment.isAdded)
        assertNull(activity.supportFragmentManager.findFragmentById(android.R.id.content))
    }

    @Test
    fun aSplashRouteAskedForWhileOneIsUpAnswersAtOnce() {
        val manager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        // Adding any fragment under this tag is what marks a splash as already up.
        manager.beginTransaction().add(android.R.id.content, Fragment(), StringDecoder.token(82)).commitNow()
        val answers = ArrayList<Int>()
        var completed = false
        // observeRoute then emits 0 and completes before subscribe returns.
        SplashAdFragment.getInstance().observeRoute(manager).subscribe({ answers.add(it) }, {}, { completed = true })
        assertEquals(listOf(0), answers)
        assertTrue(completed)
    }
}
