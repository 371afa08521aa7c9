/*
 * Checks how the process-wide pay callback manager maps result codes to callbacks. A recorder is
 * added after a result is set, so it hears that result at once, then two more results are sent.
 * The manager's callback list and item field are read and written by reflection so the singleton
 * is left as it was found.
 */
package app.order.pay

import app.dispatch.sdk.core.callback.ConfigCallback
import app.model3.Item
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.robolectric.util.ReflectionHelpers

class PayCallbackManagerTest {
    private class Recorder : ConfigCallback {
        val calls = mutableListOf<String>()
        override fun onSuccess() { calls += "ok" }
        override fun onFailure(code: Int, message: String?) { calls += "fail $code $message" }
    }

    private val manager = PayCallbackManager.getInstance()
    private val recorder = Recorder()
    /**
     * Captured when the test instance is built, before the test changes it, so `restore` can put
     * the old item back.
     */
    private val item: Item? = ReflectionHelpers.getField(manager, "item")

    /** The manager is process-wide: take this test's callback off and put its result back. */
    @After
    fun restore() {
        ReflectionHelpers.getField<MutableList<ConfigCallback>>(manager, "callbacks").remove(recorder)
        ReflectionHelpers.setField(manager, "item", item)
    }

    @Test
    fun resultCodesZeroAndTwoAreSuccessOthersFailWithTheLabel() {
        manager.setItem(Item("paid", 0))
        manager.addCallback(recorder) // told the current result at once
        // Code 2 counts as success, like code 0.
        manager.notifyPayResult(Item("pending", 2))
        manager.notifyPayResult(Item("cancelled", 1))

        // Code 1 fails with -1 and the item's label as the message.
        assertEquals(listOf("ok", "ok", "fail -1 cancelled"), recorder.calls)
    }
}
