/*
 * Runs the banner, reward-video, splash and native agents the way the mediation adapter drives
 * them, against an ad SDK that returns no ad. Before each test, startHubAndActivity supplies a
 * started hub and an activity. That activity's content is a FrameLayout, wrapped in a
 * ContainerHost as the display context. Loads finish asynchronously, so the tests idle the main
 * looper before reading a request's state, which ends in STATE_FAILED.
 */
package app.ads.nativead

import ad.bridge.AdContext
import ad.bridge.AdRequest
import ad.bridge.ContainerHost
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mqa.jdsjzh.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The GDT agents as MultiAdAdapter drives them (load, show), against the SDK stand-in that has no ads. */
@RunWith(RobolectricTestRunner::class)
class GdtAdAgentsTest {
    private lateinit var activity: Activity
    private lateinit var host: FrameLayout
    private lateinit var context: AdContext

    /**
     * Runs before each test, so each agent sees a started hub and a content host of its own.
     */
    @Before
    fun startHub() {
        activity = startHubAndActivity()
        host = FrameLayout(activity)
        activity.setContentView(host)
        context = ContainerHost(activity, host)
    }

    /**
     * All requests share the network name, the placement code and the activity; only the ad type
     * differs.
     */
    private fun request(type: String) = AdRequest(activity, "gdt", type, "4001")

    @Test
    fun aBannerLoadsForABidOrWhenShownAndReportsTheSdkError() {
        // A bid-type request makes the banner load at once; without a bid type, the load waits
        // until showAd.
        val bid = request("banner").apply { bidType = AdRequest.BID_TYPE_A }
        BannerAdapter().loadAd(bid)
        ShadowLooper.idleMainLooper()
        assertEquals(AdRequest.STATE_FAILED, bid.state)

        val request = request("banner")
        BannerAdapter().showAd(request, context)
        // showAd adds the banner container to the host right away, before any load result arrives.
        assertNotNull(host.findViewById<View>(R.id.banner_container))
        ShadowLooper.idleMainLooper()
        assertEquals(AdRequest.STATE_FAILED, request.state)
        // The request's result type carries the SDK's error code for the failed load.
        assertEquals("5004", request.result.type)
    }

    @Test
    fun aRewardVideoWithoutAnAdFailsItsRequest() {
        val request = request("video")
        RewardVideoManager().loadAd(request)
        ShadowLooper.idleMainLooper()
        assertEquals(AdRequest.STATE_FAILED, request.state)
        // a bid's load error fails the bid too
        val bid = request("video").apply { bidType = AdRequest.BID_TYPE_A }
        RewardVideoManager().loadAd(bid)
        ShadowLooper.idleMainLooper()
        assertEquals(AdRequest.STATE_FAILED, bid.state)
    }

    @Test
    fun aPreloadedSplashShowsItsPageUntilTheSixSecondTimeout() {
        val request = request("splash")
        val splash = SplashAdManager.getInstance()
        splash.loadAd(request)
        ShadowLooper.idleMainLooper()
        assertEquals(AdRequest.STATE_FAILED, request.state)
        splash.showAd(request, context)
        // Showing after a failed preload still puts the splash page into the host.
        val page = host.findViewById<ViewGroup>(R.id.mfy)
        assertNotNull(page)
        // The page is laid out before the clock moves; advancing six seconds of looper time lets
        // the timeout remove it.
        page.viewTreeObserver.dispatchOnGlobalLayout()
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertNull(host.findViewById<View>(R.id.mfy))
    }

    @Test
    fun theNativeSplashPageStaysWhileLoadingAndClosesWhenNoAdComes() {
        val native = NativeAdManager.getInstance()
        // The native load puts its loading page up at once and sets isLoading; only after the
        // looper runs the failure do the page and the flag clear.
        native.loadAd("4002", null, "native") // no app id: the SDK start has its own test
        assertNotNull(activity.findViewById<View>(R.id.ltg))
        assertEquals(true, native.isLoading)
        ShadowLooper.idleMainLooper()
        assertNull(activity.findViewById<View>(R.id.ltg))
        assertEquals(false, native.isLoading)
    }
}
