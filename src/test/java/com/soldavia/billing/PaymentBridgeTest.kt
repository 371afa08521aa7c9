/*
 * Checks the two paths through PaymentBridge. pay reaches the order callback's onPayRequest and
 * not its onFail. notifyPayFail calls that callback's onFail first, then onPayResult on each added
 * listener, with result code -1. The listener, the callback list and the PaySdk event listener are
 * reached without an instance, so they outlive a single test; detach clears all three after each
 * one.
 */
package com.soldavia.billing

import app.order.pay.BasePayChannel
import app.order.pay.PaySdk
import app.order.pay.PaymentConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentBridgeTest {
    private val heard = ArrayList<String>()

    private val results = object : PaySdk.PayEventListener {
        override fun onPayResult(config: PaymentConfig) { heard += "result ${config.resultCode}" }
        override fun onChannelResult(channel: BasePayChannel) {}
    }

    @After
    fun detach() {
        PaymentBridge.listener = null
        PaymentBridge.callbacks.clear()
        PaySdk.getInstance().setPayEventListener(null)
    }

    @Test
    fun aPaymentIsOfferedToTheOrderCallback() {
        PaymentBridge.setPayOrderCallback(object : PaySdk.PayOrderCallback {
            override fun onPayRequest(config: PaymentConfig) { heard += "request" }
            override fun onFail() { heard += "fail" }
        })

        PaymentBridge.pay(hashMapOf())

        assertEquals(listOf("request"), heard)
    }

    @Test
    fun aFailureReachesTheOrderCallbackAndEveryAddedListener() {
        PaymentBridge.setPayOrderCallback(object : PaySdk.PayOrderCallback {
            override fun onPayRequest(config: PaymentConfig) { heard += "request" }
            override fun onFail() { heard += "fail" }
        })
        PaymentBridge.addPayEventListener(results)
        // A null listener adds no entry and does not break delivery, so only one result line is
        // expected.
        PaymentBridge.addPayEventListener(null)

        PaymentBridge.notifyPayFail()
        assertEquals(listOf("fail", "result -1"), heard)
    }
}
