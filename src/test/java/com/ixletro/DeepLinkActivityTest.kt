/*
 * Builds DeepLinkActivity with a link that names no target, runs it through setup under
 * Robolectric, and checks two things: the activity finishes itself, and the next activity it
 * starts is MainActivity.
 */
package com.ixletro

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.ml.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    @Test
    fun aLinkWithoutATargetOpensTheRouteTheConfigGivesAndCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java)
            .setData(Uri.parse("app://open/home?from=push"))
        Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().use {
            // Idling the main looper runs any posted work, so a start that is queued rather than
            // made inside onCreate has happened before the asserts.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(it.get().isFinishing)
            // The started intent is read from the application's shadow, so the assert sees the
            // start whichever context of the app made it.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)
        }
    }
}
