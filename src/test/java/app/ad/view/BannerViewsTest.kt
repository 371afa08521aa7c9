/*
 * Builds a NativeAdData around an AdData with one parameter set and gives it two image URLs.
 * BannerViews.attachBanner then lays out the banner, which is read back as the ad's media view.
 * The helper checks that the first body child is an image showing one of those URLs. The test
 * checks that the description stays visible for an empty parameter and turns invisible when the
 * parameter carries the marker.
 */
package app.ad.view

import ad.bridge.AdData
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import ads.view.NativeAdData
import app.sdk.res.R
import com.ixletro.UrlImageView
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The feed loader's banner (FeedAdLoader.attachBanner): one of the ad's images in the banner card, set as its media view. */
@RunWith(RobolectricTestRunner::class)
class BannerViewsTest {

    private fun banner(activity: Activity, param: String): View {
        val ad = NativeAdData(activity, AdData().apply { setParam(StringDecoder.token(124), param) })
        val images = listOf("http://127.0.0.1/a.png", "http://127.0.0.1/b.png")
        ad.addImages(images)
        BannerViews.attachBanner(ad, 0)
        val view = ad.mediaView
        val image = view.findViewById<ViewGroup>(R.id.native_body).getChildAt(0) as UrlImageView
        assertTrue(image.imageUrl in images)
        return view
    }

    @Test
    fun theBannerShowsOneOfTheAdsImagesAndHidesTheTextForItsMarkedParam() {
        // use closes the activity controller when the block ends.
        Robolectric.buildActivity(Activity::class.java).setup().use {
            val plain = banner(it.get(), "")
            assertEquals(View.VISIBLE, plain.findViewById<View>(R.id.native_text_desc).visibility)
            val marked = banner(it.get(), "x" + StringDecoder.token(139))
            assertEquals(View.INVISIBLE, marked.findViewById<View>(R.id.native_text_desc).visibility)
        }
    }
}
