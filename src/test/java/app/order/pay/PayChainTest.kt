/*
 * Runs the pay chain through a test channel of type 7 whose pay method does nothing, so the
 * outcome comes only from the pay SDK's paid flag. An unpaid answer must fail the callback and
 * leave the quota total unchanged, while a paid answer, delivered after the main looper runs, must
 * succeed and add the amount. A second test sets the age level in the key-value store and checks
 * the quota's refusal thresholds. `unpaid` resets the shared SDK after each test.
 */
package app.order.pay

import android.app.Activity
import android.content.Context
import app.plugin.callback.PayCallback
import app.util.KvStore
import com.u.boh.StringDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PayChainTest {
    private class Channel : BasePayChannel() {
        override fun getFeeInfoFileName() = "no-fee-file.xml"
        override fun init(context: Context) = initFeeInfo(context)
        /**
         * Matches `setPayType(7)` in `order`, which ties the orders to this channel.
         */
        override fun getPayType() = 7
        override fun getPayAttribute() = 1
        override fun pay(activity: Activity?, payInfo: OrderPayInfo?) {}
    }

    private class Recorder : PayCallback {
        val calls = mutableListOf<String>()
        override fun onSuccess() { calls += "paid" }
        override fun onFailure(code: Int, message: String?) { calls += "failed" }
    }

    /** The pay SDK is process-wide: unpaid again, and no listener of this test's left on it. */
    @After
    fun unpaid() {
        PaySdk.getInstance().setPaid(false)
        PaySdk.getInstance().setPayEventListener(null)
    }

    private fun order(amount: Int) = PaymentConfig().apply { setAmount(amount); setPayType(7) }

    @Test
    fun thePayStandInAnswersUnpaidAndOnlyAPaidAnswerCountsTowardTheQuota() {
        val host = LifecycleDelegate()
        val recorder = Recorder()
        host.attachApplication(RuntimeEnvironment.getApplication())
        host.setCallback(recorder)
        val channel = Channel()
        channel.init(RuntimeEnvironment.getApplication())
        // The quota record whose `currentTotal` the test reads after each payment.
        channel.mPayAgentRecord = QuotaManager("pay_chain_test")
        channel.onInitFinish()
        PaySdk.getInstance().setPayEventListener(object : PaySdk.PayEventListener {
            override fun onPayResult(config: PaymentConfig) {}
            override fun onChannelResult(channel: BasePayChannel) {}
        })

        PaySdk.getInstance().pay(order(600))
        // While the SDK is not paid, the failure is already recorded without idling the looper,
        // and nothing is added to the quota.
        assertEquals("failed", recorder.calls.last())
        assertEquals(0, channel.mPayAgentRecord.currentTotal)

        PaySdk.getInstance().setPaid(true)
        PaySdk.getInstance().pay(order(600))
        // The paid result is posted to the main looper, so it must run before the callback and the
        // total are checked.
        ShadowLooper.idleMainLooper()
        assertEquals("paid", recorder.calls.last())
        // Exactly the order's amount of 600 is counted.
        assertEquals(600, channel.mPayAgentRecord.currentTotal)
    }

    @Test
    fun minorsArePayCappedByAgeLevel() {
        PaySdk.getInstance().setApplication(RuntimeEnvironment.getApplication())
        KvStore.init(RuntimeEnvironment.getApplication())
        // Stores the level under a token key as a string, then returns what `tryConsume` gives for
        // a fresh quota named after the level.
        fun refused(level: Int, amount: Int): Boolean {
            KvStore.putString(StringDecoder.token(57), level.toString())
            return QuotaManager("quota_test_$level").tryConsume(amount)
        }
        // As the asserts show, level 5 is refused even 1, level 10 allows up to 5000, level 16 up
        // to 10000, and level 18 is not refused at 1,000,000.
        assertTrue(refused(5, 1))
        assertFalse(refused(10, 5000))
        assertTrue(refused(10, 5001))
        assertFalse(refused(16, 10000))
        assertTrue(refused(16, 10001))
        assertFalse(refused(18, 1_000_000))
    }
}
