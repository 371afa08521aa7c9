/*
 * Drives NetworkStateReceiver with broadcasts carrying a network type and a state, and reads its
 * shared connected flag. Each broadcast is delivered by idling the main looper. The flag is
 * process-wide, so its value is saved with each test instance and restored afterwards.
 */
package app.binding.util

import android.app.Application
import android.content.Intent
import com.mqa.jdsjzh.MainApplication
import com.u.boh.StringDecoder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStateReceiverTest {
    /**
     * JUnit builds a new instance per test, so this captures the flag as it stood just before each
     * test.
     */
    private val connected = NetworkStateReceiver.connected

    /** The receiver's state is process-wide: put it back. */
    @After
    fun restore() {
        NetworkStateReceiver.connected = connected
    }

    private fun send(type: Int, state: Int) {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(
            Intent(StringDecoder.token(5))
                .putExtra(StringDecoder.token(71), type)
                .putExtra(StringDecoder.token(6), state)
        )
        shadowOf(app.mainLooper).idle()
    }

    @Test
    fun followsTheConnectionStateOfTheWatchedNetworkTypes() {
        // Under the plain Application nothing registers the receiver, so the test registers it
        // itself.
        NetworkStateReceiver.register(RuntimeEnvironment.getApplication())
        send(type = 2, state = 2)
        assertTrue(NetworkStateReceiver.connected)
        send(type = 5, state = 1)
        assertFalse(NetworkStateReceiver.connected)
        // Type 2 with state 2 connects first, and a following type 1 event with state 2 still
        // leaves the flag false.
        send(type = 2, state = 2)
        send(type = 1, state = 2)
        assertFalse(NetworkStateReceiver.connected)
    }

    @Test
    @Config(application = MainApplication::class)
    fun theApplicationRegistersItAtStart() {
        // The flag is forced false first, so the flip to true can only come from a receiver
        // MainApplication registered at start.
        NetworkStateReceiver.connected = false
        send(type = 2, state = 2)
        assertTrue(NetworkStateReceiver.connected)
    }
}
