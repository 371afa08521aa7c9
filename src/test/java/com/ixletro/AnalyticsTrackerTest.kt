package com.ixletro

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The static analytics facade (ADS-31) hands pages, profiles, levels, purchases and payments to the analytics plug-ins. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun eachEntryPointReachesTheUmengPluginWithWhatItWasGiven() {
        ShadowLog.clear()
        AnalyticsTracker.trackPageStart("shop")
        AnalyticsTracker.signInProfileWithProvider("qq", "u1")
        AnalyticsTracker.trackLevelFail("lv3", "timeout")
        AnalyticsTracker.trackPurchase("sword", 2, 9.5)
        AnalyticsTracker.trackPaymentDetailed(6.0, "gem", 10, 0.6, 3)
        assertTrue(logs("MobclickAgent").containsAll(listOf("page start shop", "sign in qq u1")))
        // the plug-in maps pay channel 3 to Umeng's source 23
        assertTrue(logs("UMGameAgent").containsAll(listOf("fail level lv3", "buy sword x2 @9.5", "pay 6.0 gem x10 @0.6 source 23")))
    }
}
