/*
 * Checks that application start-up alone, which Robolectric runs before the test, leaves an
 * AnalyticsBridge in AnalyticsClient.holder; the test sets nothing itself.
 */
package com.talmetec.bridge

import app.analytics.bridge.AnalyticsBridge
import app.analytics.client.AnalyticsClient
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecondaryAppInitializerTest {

    @Test
    fun theAppStartPointsTheAnalyticsClientAtTheBridge() {
        assertTrue(AnalyticsClient.holder.get() is AnalyticsBridge)
    }
}
