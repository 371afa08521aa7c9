package app.ads.loader

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.binding.callback.ValueConsumer
import app.holder.GroupHolder
import app.item.Envelope
import app.media.preview.Entry
import app.model.descriptor.Descriptor
import app.model.descriptor.PreviewRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** ADS-10/ADS-14: a request that a page binds from its onCreate (as AdDisplayActivity does) loads once the page resumes. */
@RunWith(RobolectricTestRunner::class)
class ActivityScopedTaskTest {
    @Test
    fun aRequestBoundBeforeItsPageIsResumedLoadsOnceThePageResumes() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get()
        val task = ActivityScopedTask(PreviewRequest("native_1", activity),
            Descriptor("native_1", "native", "slot-native"), ValueConsumer<Envelope<PreviewRequest>> { })
        task.bind(GroupHolder(FrameLayout(activity)))
        assertEquals(Entry.START, task.state)

        // the session's load goes through the ad queue to the hub, whose JNI library is absent
        val error = runCatching { controller.start().resume() }.exceptionOrNull()
        assertTrue("state=" + task.state + " error=" + error,
            generateSequence(error) { it.cause }.any { it is UnsatisfiedLinkError })
    }
}
