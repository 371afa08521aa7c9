/*
 * The first test registers a NativeAdData under its request's ad id with NativeDispatchProxy, then
 * asks MediaSlot to load it into a ViewHost over a FrameLayout. The second checks how ViewHost
 * sizes its container when a view is added with the full-size key.
 */
package app.media.preview

import ad.bridge.AdData
import ad.bridge.NativeDispatchProxy
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import ads.view.AdDataBase
import ads.view.NativeAdData
import app.holder.GroupHolder
import app.model.descriptor.Descriptor
import app.model.descriptor.PreviewRequest
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The slot renderer builds the card of a loaded native ad, puts it into the host and hands its views to the ad. */
@RunWith(RobolectricTestRunner::class)
class MediaSlotTest {

    /**
     * Collects the text of every TextView under a view, depth first, so the title and description
     * are found however deep the card nests them.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun nativeAdIsBoundIntoTheHostView() {
        val context = RuntimeEnvironment.getApplication()
        val request = AdData()
        val ad = NativeAdData(context, request)
        ad.setTitle("Title")
        ad.setDesc("Desc")
        ad.setMediaView(View(context))
        var registered: ViewGroup? = null
        // The registrar records the root it is handed, so a non-null value shows the card's views
        // reached the ad.
        ad.setRegisterListener(AdDataBase.AdRegistrar { root, _, _ -> registered = root })
        // MediaSlot is given the same request, whose adId is the key used here.
        NativeDispatchProxy.getInstance().putNativeAd(request.adId, ad)

        val container = FrameLayout(context)
        val host = ViewHost()
        host.attachHost(GroupHolder(container))
        val slot = MediaSlot(Descriptor("native_1", "native", "slot-native"), request)

        assertTrue(slot.tryLoad(PreviewRequest("native_1"), host, null))
        assertEquals(1, container.childCount)
        assertTrue(texts(container.getChildAt(0)).containsAll(listOf("Title", "Desc")))
        assertTrue(registered != null)
    }

    @Test
    fun aFullSizeViewStretchesAHostThatSitsInALayout() {
        val context = RuntimeEnvironment.getApplication()
        val outer = LinearLayout(context)
        val container = FrameLayout(context)
        // The container starts with fixed 100 by 100 params; adding a full-size view must turn its
        // height into MATCH_PARENT.
        outer.addView(container, LinearLayout.LayoutParams(100, 100))
        val host = ViewHost()
        host.attachHost(GroupHolder(container))
        host.addView(View(context), StringDecoder.token(221))
        // Both specs are 0, which is UNSPECIFIED, so this runs a measure pass over the outer
        // layout before the container's params are checked.
        outer.measure(0, 0)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.layoutParams.height)
    }
}
