/*
 * Tests the sheet launcher that shows PageDialogFragment, with AdManager's backend swapped for a
 * recording Backend so each ad request can be answered by hand. The first test follows a request
 * from the sheet to the backend, answers it as shown and closes the sheet. The second shows a page
 * whose ad is not ready: it is only queued and ends at once. The third recreates the activity and
 * expects the sheet to be gone. The backend is put back after each test, because AdManager is
 * reached through getInstance.
 */
package app.launch2

import ads.banner.manager.AdManager
import ads.banner.manager.RequestWrapper
import ads.banner.manager.SessionGateway
import ads.banner.manager.handle.AdHandle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.nativead2.NativeAdRenderer
import app.binding.callback.ValueConsumer
import app.host.AdHolder
import app.item.Envelope
import app.model.descriptor.AdState
import app.model.descriptor.PreviewRequest
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import org.junit.After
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
class PageDialogFragmentTest {

    /** The ad backend behind AdManager: keeps the page request and its answer channel, and what was queued. */
    class Backend : RequestWrapper by SessionGateway() {
        var request: PreviewRequest? = null
        var answer: ValueConsumer<Envelope<PreviewRequest>>? = null
        val queued = mutableListOf<String>()
        /**
         * Keeping the callback and returning no handle leaves the request pending until the test
         * answers it itself.
         */
        override fun requestAd(request: PreviewRequest, adConfig: AdHolder, callback: ValueConsumer<Envelope<PreviewRequest>>): AdHandle? {
            this.request = request
            answer = callback
            return null
        }
        /**
         * Because this answers false, the second test expects the sheet to end without requestAd
         * ever being called.
         */
        override fun enqueue(request: PreviewRequest, callback: ValueConsumer<Envelope<PreviewRequest>>): Boolean {
            queued += request.name
            return false
        }
    }

    /**
     * Property initializers run for each test instance, so every test installs its own Backend
     * before the activity is built.
     */
    private val backend = Backend().also { AdManager.getInstance().assignValue(it) }
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After
    fun restoreAdBackend() = AdManager.getInstance().assignValue(SessionGateway())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSheetLoadsThePageAndItsCloseButtonEndsItOnlyOnceTheAdIsShown() {
        val results = mutableListOf<Envelope<PreviewRequest>>()
        // Title and subtitle set here must arrive as the values of the request's params.
        val options = PageDialogFragment.Options("page-1", cacheable = true, closeable = true, dismissible = true)
            .apply { title = "title-1"; subtitle = "subtitle-1" }
        SheetLauncher.showWithTag(options, activity.supportFragmentManager) { results += it }
        idle()
        val dialog = activity.supportFragmentManager.fragments.single() as PageDialogFragment
        val dismissArea = dialog.requireView().findViewById<View>(R.id.page_dismiss_area)
        val close = dialog.requireView().findViewById<View>(R.id.page_close_button)
        // After one idle, the request must already be in the backend, so showing the sheet sends
        // it without any click.
        val request = backend.request!!
        assertEquals("page-1", request.name)
        assertTrue(request.renderer is NativeAdRenderer)
        assertEquals(setOf("title-1", "subtitle-1"), request.params!!.values.toSet())
        assertEquals(View.VISIBLE, dismissArea.visibility)

        close.performClick() // not shown yet: the button does nothing
        idle()
        assertTrue(dialog.isAdded)

        // The answer runs synchronously through the stored callback: the dismiss area must be
        // hidden with no idle in between.
        backend.answer!!.accept(Envelope(request, AdState.SHOWN))
        assertEquals(View.GONE, dismissArea.visibility)
        close.performClick()
        idle()
        assertFalse(dialog.isAdded)
        // results first gets SHOWN from the backend's answer, then LOADED when the close button
        // ends the sheet; that last envelope carries the original request.
        assertEquals(listOf(AdState.SHOWN, AdState.LOADED), results.map { it.route })
        assertEquals(StringDecoder.token(214), results.last().label)
        assertEquals("page-1", results.last().payload.name)
    }

    @Test
    fun aPageThatMustBeReadyIsOnlyQueuedWhenTheAdIsNotThereAndTheDialogCloses() {
        val states = mutableListOf<AdState>()
        // With shimmer off, the page goes to the backend's enqueue; its false answer makes the
        // sheet report LOADED and leave no fragment behind.
        SheetLauncher.showSimple("page-2", activity.supportFragmentManager, shimmer = false) { states += it }
        idle()

        assertEquals(listOf("page-2"), backend.queued)
        assertNull(backend.request)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertEquals(listOf(AdState.LOADED), states)
    }

    @Test
    fun aSheetThatTheSystemRecreatesClosesItself() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        SheetLauncher.showWithTag(PageDialogFragment.Options("page-3", true, true, true), controller.get().supportFragmentManager) { }
        idle()
        // recreate destroys and rebuilds the activity along with its fragments, and the restored
        // sheet is expected to be gone after the next idle.
        controller.recreate()
        idle()
        assertTrue(controller.get().supportFragmentManager.fragments.isEmpty())
    }
}
