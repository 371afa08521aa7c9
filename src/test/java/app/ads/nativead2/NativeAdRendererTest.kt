/*
 * Builds a NativeAdData with a title, description, render type and media view, and registers it in
 * NativeDispatchProxy under the request's ad id. MediaSlot.tryLoad then renders it into a ViewHost
 * attached to a container. With NativeAdRenderer set on the PreviewRequest, the card added to the
 * container shows the title and description and holds the media view in its media container.
 */
package app.ads.nativead2

import ad.bridge.AdData
import ad.bridge.NativeDispatchProxy
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ads.view.NativeAdData
import app.holder.GroupHolder
import app.media.preview.MediaSlot
import app.media.preview.ViewHost
import app.model.descriptor.Descriptor
import app.model.descriptor.PreviewRequest
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The page dialog's renderer (PageDialogFragment sets it on the request) draws the native ad into its own card (layout native_ad). */
@RunWith(RobolectricTestRunner::class)
class NativeAdRendererTest {

    @Test
    fun theRequestsRendererBuildsTheNativeCard() {
        val context = RuntimeEnvironment.getApplication()
        val request = AdData()
        val ad = NativeAdData(context, request)
        ad.setTitle("Title")
        ad.setDesc("Desc")
        ad.setRenderType(StringDecoder.token(65)) // a render type the slot draws with the request's renderer
        val media = View(context)
        ad.setMediaView(media)
        // The ad is registered under request.adId, the key the slot built on the same request uses
        // to find it.
        NativeDispatchProxy.getInstance().putNativeAd(request.adId, ad)
        val container = FrameLayout(context)
        val host = ViewHost()
        // The host is attached to the container before tryLoad, so the card has a parent to go
        // into.
        host.attachHost(GroupHolder(container))
        val preview = PreviewRequest("native_2")
        preview.renderer = NativeAdRenderer()

        // tryLoad reports success synchronously, and the card is the container's first child right
        // after.
        assertTrue(MediaSlot(Descriptor("native_2", "native", "slot-native"), request).tryLoad(preview, host, null))

        val card = container.getChildAt(0)
        assertEquals("Title", card.findViewById<TextView>(R.id.ad_title).text.toString())
        assertEquals("Desc", card.findViewById<TextView>(R.id.ad_desc).text.toString())
        // Checking the media view's parent shows it was moved into the card's media container.
        assertEquals(media.parent, card.findViewById(R.id.ad_media_container))
    }
}
