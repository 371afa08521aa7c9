/*
 * Checks that coming back from background to foreground starts AdDisplayActivity over the current
 * page. The AdManager backend is swapped for a SessionGateway delegate that reports one ad per
 * key, and it is restored after the test. The page class implements the SDK's IBase. The tracker's
 * process observer is driven directly.
 */
package app.ads.splash

import ads.banner.manager.AdManager
import ads.banner.manager.RequestWrapper
import ads.banner.manager.SessionGateway
import androidx.fragment.app.FragmentActivity
import app.activity.tracker.ActivityTracker
import com.qq.e.base.IBase
import com.sydania.AdDisplayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashAdControllerTest {

    /**
     * A page type implementing IBase; the test opens it as the page in the foreground.
     */
    class PageActivity : FragmentActivity(), IBase

    /**
     * Puts back a plain SessionGateway, so the one-ad override does not reach other tests.
     */
    @After
    fun restoreAdBackend() = AdManager.getInstance().assignValue(SessionGateway())

    @Test
    fun comingBackToTheForegroundOpensTheSplashAdOverTheCurrentPage() {
        AdManager.getInstance().assignValue(object : RequestWrapper by SessionGateway() {
            // Every key reports one ad, so the controller has an ad to show.
            override fun getAdCount(key: String) = 1
        })
        val activity = Robolectric.buildActivity(PageActivity::class.java).setup().get()

        // the app start registered the controller; drive the tracker's process state here rather than the
        // process-wide ProcessLifecycleOwner, which other tests' starts leave behind
        val process = ActivityTracker.instance.ProcessObserver()
        process.onAppBackground()
        Thread.sleep(20) // past the controller's minimum interval
        process.onAppForeground()

        // The splash page is found as the next activity started from this page.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AdDisplayActivity::class.java.name, started.component?.className)
    }
}
