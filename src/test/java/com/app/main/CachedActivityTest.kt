/*
 * Launches CachedActivity under Robolectric with and without a routing extra, then inspects
 * android.R.id.content or the finishing flag. Each test builds the activity inside use, which
 * closes the controller and tears the activity down when the block ends.
 */
package com.app.main

import android.content.Intent
import android.os.Looper
import O00.oOOo0oo0.oo0OO0o0.oOooOO.web.WebPageFragment
import com.u.boh.StringDecoder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The routed-fragment host shows the fragment its extras route to, and closes when they route to none. */
@RunWith(RobolectricTestRunner::class)
class CachedActivityTest {

    @Test
    fun theRoutedFragmentIsShownInTheHost() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CachedActivity::class.java)
            .putExtra(StringDecoder.token(129), "/app/" + StringDecoder.token(78))
        Robolectric.buildActivity(CachedActivity::class.java, intent).setup().use {
            // Drains pending main-looper work so any fragment transaction has been applied before
            // the container is queried.
            shadowOf(Looper.getMainLooper()).idle()
            val shown = it.get().supportFragmentManager.findFragmentById(android.R.id.content)
            assertTrue(shown is WebPageFragment)
            assertTrue(!it.get().isFinishing)
        }
    }

    @Test
    fun withoutARouteTheHostCloses() {
        // With no intent extras, the activity is already finishing after setup, without any looper
        // idling.
        Robolectric.buildActivity(CachedActivity::class.java).setup().use {
            assertTrue(it.get().isFinishing)
        }
    }
}
