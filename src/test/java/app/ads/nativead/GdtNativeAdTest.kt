/*
 * Tests native self-render ads through MultiAdAdapter and NativeAdLoader. It covers a load through
 * the adapter that fails with the SDK's no-ad error, and a loaded image ad turned into
 * NativeAdData, then rendered, exposed, tracked and destroyed on close. It also covers the
 * media-info branch that adds an image container, and an express ad whose own close removes it
 * from the dispatch proxy. ImageAd returns fixed values and records what the code hands back:
 * click views, the event listener and destroy. Loaded ads go straight into
 * NativeUnifiedListener.onADLoaded, and requests are AdData maps whose type comes from
 * StringDecoder.
 */
package app.ads.nativead

import ad.bridge.AdData
import ad.bridge.AdRequest
import ad.bridge.AppContext
import ad.bridge.NativeDispatchProxy
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ads.view.AdDataBase
import ads.view.NativeAdData
import ads.view.ViewBinder
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.lorveno.RemoteImageView
import com.talmetec.bridge.MultiAdAdapter
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** GDT native self-render ads as the mediation hub drives them through MultiAdAdapter: load, render, expose, close. */
@RunWith(RobolectricTestRunner::class)
class GdtNativeAdTest {
    private lateinit var activity: Activity
    private lateinit var adapter: MultiAdAdapter

    /** One image ad as the GDT SDK would hand it (the SDK stand-in hands none). */
    private class ImageAd : NativeUnifiedADData {
        /**
         * Copied in bindAdToView, so the test can check which views the renderer registered for
         * clicks.
         */
        var clickViews: List<View>? = null
        /**
         * Captured in setNativeAdEventListener, so the test can fire exposure and status changes
         * itself.
         */
        var events: NativeADEventListener? = null
        var destroyed = false
        /**
         * Returned by getExtraInfo; loadedImageAdView sets it to a nested map to reach the
         * media-info branch.
         */
        var extra: Map<String, Any>? = null
        override fun getTitle() = "title"
        override fun getDesc() = "desc"
        override fun getIconUrl() = "http://127.0.0.1:1/icon.png"
        override fun getImgUrl(): String? = null
        override fun getImgList() = listOf("http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png")
        override fun getAdPatternType() = 3
        /**
         * A 300 by 200 pixel picture becomes 150 by 100 dp at density 2, which is checked after
         * the load.
         */
        override fun getPictureWidth() = 300
        override fun getPictureHeight() = 200
        override fun isAppAd() = false
        /**
         * Changed by the test before onADStatusChanged to move the ad's download state.
         */
        var status = 0
        override fun getAppStatus() = status
        /**
         * The fixed progress that the download callback is expected to report.
         */
        override fun getProgress() = 40
        override fun getECPM() = -1
        override fun getExtraInfo(): Map<String, Any>? = extra
        override fun getApkInfoUrl(): String? = null
        override fun sendWinNotification(price: Int) {}
        override fun sendLossNotification(price: Int, reason: Int, winnerId: String?) {}
        override fun bindAdToView(context: Context, container: NativeAdContainer, logoParams: FrameLayout.LayoutParams?, clickViews: List<View>) {
            // A copy, so later changes to the caller's list cannot alter what was recorded.
            this.clickViews = ArrayList(clickViews)
        }
        override fun bindMediaView(mediaView: MediaView?, option: VideoOption?, listener: NativeADMediaListener?) {}
        override fun setNativeAdEventListener(listener: NativeADEventListener) { events = listener }
        override fun setVideoMute(mute: Boolean) {}
        override fun startVideo() {}
        override fun pauseVideo() {}
        override fun destroy() { destroyed = true }
    }

    /**
     * Each test gets a started hub and an adapter initialized on a fresh activity.
     */
    @Before
    fun startHub() {
        activity = startHubAndActivity()
        adapter = MultiAdAdapter()
        adapter.init(activity)
    }

    private fun nativeRequest(type: Int) = AdData(hashMapOf("name" to "msg", "type" to StringDecoder.token(type), "code" to "4003"))

    @Test
    fun aNativeLoadThroughTheAdapterFailsWithTheSdksNoAd() {
        val request = nativeRequest(232)
        adapter.loadAD(request)
        ShadowLooper.idleMainLooper()
        assertEquals(AdRequest.STATE_FAILED, request.state)
        // The SDK's no-ad failure shows up as this result type on the request.
        assertEquals("5004", request.result.type)
    }

    @Test
    fun aLoadedAdIsRenderedInTheSdkContainerShownAndDestroyedOnClose() {
        val request = nativeRequest(247)
        // Set by the native listener; the test needs the NativeAdData the request hands out after
        // conversion.
        var loaded: AdDataBase? = null
        request.setNativeListener(object : AdData.NativeAdListener {
            override fun onNativeAdLoaded(base: AdDataBase) { loaded = base }
            override fun onNativeAdFailed(type: String, msg: String) {}
        })
        val ad = ImageAd()
        // at density 2 (the metrics of the context the loader's size helper reads)
        val metrics = app.eventlog.config.SdkManager.obtainInstance().application.resources.displayMetrics
        val density = metrics.density
        metrics.density = 2f
        // The density is restored in finally because these display metrics belong to the
        // application that later tests share.
        try {
            // The loader's listener is called directly with a ready ad, because the SDK returns
            // none.
            NativeAdLoader.NativeUnifiedListener(NativeAdLoader(), request).onADLoaded(listOf(ad))
        } finally {
            metrics.density = density
        }
        assertEquals(AdRequest.STATE_LOADED, request.state)
        val data = loaded as NativeAdData
        assertEquals("title", data.title)
        assertEquals(listOf("http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png"), data.imageUrls)
        // the picture's pixel size goes to the request in dp
        assertEquals("150", request.getExtra(StringDecoder.token(253)))
        assertEquals("100", request.getExtra(StringDecoder.token(91)))

        // the app renders the ad into its own view and hands it back to the network
        val root = FrameLayout(activity)
        val title = TextView(activity).apply { text = data.title }
        root.addView(title)
        activity.setContentView(FrameLayout(activity).apply { addView(root) })
        // After registerAd the title sits inside a NativeAdContainer that is now root's first
        // child, and bindAdToView received exactly the title as its click view.
        data.registerViewListener.registerAd(ViewBinder.Builder(root).build(), ArrayList(), null)
        val container = root.getChildAt(0) as NativeAdContainer
        assertSame(title, container.getChildAt(0))
        assertEquals(listOf<View>(title), ad.clickViews)

        // Firing exposure through the captured listener marks the request as shown.
        ad.events!!.onADExposed()
        assertTrue(request.isShown)
        // a download in progress reports its progress, not its end
        val progress = ArrayList<Int>()
        data.setDownloadCallback(object : AdDataBase.DownloadCallback {
            override fun onProgress(percent: Int) { progress.add(percent) }
            override fun onSuccess() { progress.add(100) }
            override fun onFailure(errorCode: Int, errorInfo: String?) {}
        })
        // The status changes before the event fires; the recorded list then holds one onProgress
        // call with the ad's fixed 40 and no 100 from onSuccess.
        ad.status = 4
        ad.events!!.onADStatusChanged()
        assertEquals(listOf(40), progress)
        // Closing through the adapter moves the request to STATE_CLOSED and destroys the SDK's ad
        // object.
        adapter.closeAD(request)
        assertEquals(AdRequest.STATE_CLOSED, request.state)
        assertTrue(ad.destroyed)
    }

    /**
     * Loads an ImageAd whose extra info holds a nested map with an image URL and the given media
     * type, then returns the ad view of the converted data. The Number parameter lets the tests
     * pass both Int and Long.
     */
    private fun loadedImageAdView(mediaType: Number): android.view.ViewGroup {
        val request = nativeRequest(247)
        var loaded: AdDataBase? = null
        request.setNativeListener(object : AdData.NativeAdListener {
            override fun onNativeAdLoaded(base: AdDataBase) { loaded = base }
            override fun onNativeAdFailed(type: String, msg: String) {}
        })
        val ad = ImageAd().apply { extra = mapOf(StringDecoder.token(103) to mapOf(StringDecoder.token(228) to "http://127.0.0.1:1/m.png", StringDecoder.token(232) to mediaType)) }
        NativeAdLoader.NativeUnifiedListener(NativeAdLoader(), request).onADLoaded(listOf(ad))
        // loaded is set synchronously inside onADLoaded, so it is not null right after the call.
        return loaded!!.adView as android.view.ViewGroup
    }

    @Test
    fun anAdWithMediaInfoGetsTheImageContainerOverItsCover() {
        // the layout and views NativeAdHelper asks for by number (LayoutIds, ViewIds)
        val adView = loadedImageAdView(2)
        // The media-info branch puts a RemoteImageView at the image id and exactly one child into
        // the media container.
        assertTrue(adView.findViewById<View>(app.ui.ad.ViewIds.imageView) is RemoteImageView)
        assertEquals(1, adView.findViewById<android.widget.FrameLayout>(app.ui.ad.ViewIds.containerView).childCount)
        // a media type parsed as another number type binds the same way
        assertTrue(loadedImageAdView(2L).findViewById<View>(app.ui.ad.ViewIds.imageView) is RemoteImageView)
    }

    @Test
    fun anExpressAdClosedByItsOwnButtonLeavesTheHub() {
        // The fixed ad id is the key shared by the app's ad map and the dispatch proxy.
        val request = AdData(hashMapOf(AdData.KEY_AD_ID to "9101", "type" to StringDecoder.token(157), "code" to "4005"))
        // The request is put in AppContext's ad map so the close can find it by id; finally
        // removes it so later tests start without it.
        AppContext.getInstance().adMap[request.adId] = request
        NativeDispatchProxy.getInstance().putNativeAd(request.adId, NativeAdData(activity, request))
        try {
            // Calling onADClosed with no ad object plays the express ad's own close button; idling
            // the looper then runs the removal.
            AdListener(NativeExpressLoader(), request, NativeAdData(activity, request)).onADClosed(null)
            ShadowLooper.idleMainLooper()
            assertNull(NativeDispatchProxy.getInstance().findNativeAd(request.adId))
        } finally {
            AppContext.getInstance().adMap.remove(request.adId)
        }
    }
}
