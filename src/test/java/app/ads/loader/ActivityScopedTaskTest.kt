package app.ads.loader

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ads.banner.manager.SdkConfig
import app.binding.callback.Transformer
import app.binding.callback.ValueConsumer
import app.holder.GroupHolder
import app.item.Envelope
import app.model.descriptor.Descriptor
import app.model.descriptor.PreviewRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** ADS-10/ADS-14: a request that a page binds from its onCreate (as AdDisplayActivity does) loads once the page resumes. */
@RunWith(RobolectricTestRunner::class)
class ActivityScopedTaskTest {
    @Test
    fun aRequestBoundBeforeItsPageIsResumedLoadsOnceThePageResumes() {
        val slot = Descriptor("native_1", "native", "slot-native")
        // the ad queue offers each request to the config's filters before the hub (whose JNI library is absent); this one drops it
        val offered = ArrayList<String>()
        val filter = Transformer<Descriptor, Boolean> { offered.add(it.name); true }
        SdkConfig.getInstance().addFilter(filter)
        try {
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
            val activity = controller.get()
            val task = ActivityScopedTask(PreviewRequest(slot.name, activity), slot, ValueConsumer<Envelope<PreviewRequest>> { })
            task.bind(GroupHolder(FrameLayout(activity)))
            assertEquals(emptyList<String>(), offered)

            controller.start().resume()
            assertEquals(listOf(slot.name), offered)
        } finally {
            SdkConfig.getInstance().removeFilter(filter)
        }
    }
}
