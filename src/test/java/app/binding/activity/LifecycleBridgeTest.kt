/*
 * Checks that the page built by ConfigInitializer sends its ad request to the process-wide
 * SdkConfig singleton. A listener collects the payload of each envelope delivered to SdkConfig's
 * callbacks. The fragment is then committed into a bare activity, and exactly one request must
 * carry the LifecycleBridge key.
 */
package app.binding.activity

import ads.banner.manager.SdkConfig
import androidx.fragment.app.FragmentActivity
import app.binding.callback.ValueConsumer
import app.item.Envelope
import app.model.descriptor.PreviewRequest
import app.startup.providers.ConfigInitializer
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleBridgeTest {

    @Test
    fun theDayPageAsksTheAdRequestManagerForItsAd() {
        val requests = ArrayList<PreviewRequest>()
        val listener = ValueConsumer<Envelope<PreviewRequest>> { requests.add(it.payload) }
        // The listener is added before the fragment exists so the request sent during creation is
        // caught; the finally block removes it so later tests do not feed this list.
        SdkConfig.getInstance().addCallback(listener)
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // commitNow runs the fragment through its lifecycle synchronously, so any request made
            // while it starts is already recorded when the assertions run.
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ConfigInitializer().create(activity)).commitNow()

            // the page's ad request reached the manager with the page's key and the page's lifecycle
            val request = requests.single { it.name == LifecycleBridge.defaultKey }
            assertEquals(1, request.index)
            // The owner must be non-null, and its lifecycle must have reached at least CREATED
            // when checked.
            assertTrue(request.owner!!.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
        } finally {
            SdkConfig.getInstance().removeCallback(listener)
        }
    }
}
