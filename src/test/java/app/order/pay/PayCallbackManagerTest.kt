package app.order.pay

import app.dispatch.sdk.core.callback.ConfigCallback
import app.model3.Item
import org.junit.Assert.assertEquals
import org.junit.Test

class PayCallbackManagerTest {
    private class Recorder : ConfigCallback {
        val calls = mutableListOf<String>()
        override fun onSuccess() { calls += "ok" }
        override fun onFailure(code: Int, message: String?) { calls += "fail $code $message" }
    }

    @Test
    fun resultCodesZeroAndTwoAreSuccessOthersFailWithTheLabel() {
        val manager = PayCallbackManager.getInstance()
        val recorder = Recorder()
        manager.setItem(Item("paid", 0))
        manager.addCallback(recorder) // told the current result at once
        manager.notifyPayResult(Item("pending", 2))
        manager.notifyPayResult(Item("cancelled", 1))

        assertEquals(listOf("ok", "ok", "fail -1 cancelled"), recorder.calls)
    }
}
