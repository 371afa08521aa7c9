/*
 * Checks that a ReceiverRegistry built with a ScreenActionHandler answers an intent with action
 * token(20) by returning a handled key whose event is token(106). It returns null for action
 * token(21), which no added handler takes.
 */
package screen.state

import android.content.Intent
import app.notify.receiver.ReceiverRegistry
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenActionHandlerTest {
    @Test
    fun theRegistryHandsTheScreenActionToTheHandlerAndIgnoresOthers() {
        val registry = ReceiverRegistry.Builder().addHandler(ScreenActionHandler()).build()

        val key = registry.handleIntent(Intent(StringDecoder.token(20)))!!
        assertTrue(key.handled)
        assertEquals(StringDecoder.token(106), key.event)

        assertNull(registry.handleIntent(Intent(StringDecoder.token(21))))
    }
}
