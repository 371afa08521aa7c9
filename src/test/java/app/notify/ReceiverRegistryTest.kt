package app.notify

import android.content.Intent
import android.content.IntentFilter
import app.notify.receiver.DedupKey
import app.notify.receiver.ReceiverRegistry
import app.push.broadcast.ActionHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReceiverRegistryTest {

    private class Handler(private val action: String) : ActionHandler {
        override fun matchesAction(action: String) = action == this.action
        override fun configureFilter(filter: IntentFilter) = filter.addAction(action)
        override fun handleIntent(intent: Intent) = DedupKey(true, action, 1L)
    }

    @Test
    fun anIntentGoesToTheHandlerOfItsAction() {
        val registry = ReceiverRegistry.Builder().addHandler(Handler("a")).addHandler(Handler("b")).build()

        assertEquals("b", registry.handleIntent(Intent("b"))?.event)
        assertNull(registry.handleIntent(Intent("c")))
    }
}
