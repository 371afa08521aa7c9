/*
 * Checks the receiver declared in the manifest. The one AdEvent among the application's registered
 * receivers must leave its state empty for one action and set it for another.
 */
package app.ui.receiver

import android.content.Intent
import android.os.Looper
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpaperCheckReceiverTest {

    // The wallpaper check itself (WallpaperManager) can't run here: this Robolectric's wallpaper shadow needs a newer SDK.
    @Test
    fun theManifestReceiverTakesTheWallpaperCheckActionOnly() {
        val app = RuntimeEnvironment.getApplication()
        // single fails the test if the application has no registered AdEvent or more than one.
        val receiver = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<AdEvent>().single()

        // setClass makes the broadcast explicit, so only the action decides what the receiver does
        // with it.
        app.sendBroadcast(Intent(StringDecoder.token(18)).setClass(app, AdEvent::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", receiver.state.value)

        app.sendBroadcast(Intent(StringDecoder.token(17)).setClass(app, AdEvent::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals("", receiver.state.value)
    }
}
