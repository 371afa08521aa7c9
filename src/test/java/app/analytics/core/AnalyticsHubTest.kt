package app.analytics.core

import app.ui.host.ActivityFacade
import com.bridemex.SolarEngineAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsHubTest {
    @Test
    fun theIdentityServiceStartLoadsTheAdaptersAndHandsThemTheChannel() {
        // the settings list's start row, through the identity service the start hook set
        ActivityFacade.startService()
        ActivityFacade.startService()
        val adapters = AnalyticsHub.getInstance().getAdapters()
        assertEquals(3, adapters.size)
        // the channel hub started: SolarEngine got the (empty) channel and initialized its SDK
        assertTrue((adapters[2] as SolarEngineAnalytics).isSolarInitSuccess)
    }
}
