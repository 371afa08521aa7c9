package app.monitor.bridge

import app.plugin.ReportSender
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The start hands the analytics service to the plug-in; its manager loads the plug-ins the asset folder names. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsPluginsTest {

    @Test
    fun theStartJoinsTheAnalyticsServiceAndAPageReachesTheUmengPlugin() {
        assertTrue(ReportSender.shareCallback is MonitorServiceImpl)
        ShadowLog.clear()
        AnalyticsManager.getInstance().onPageStart("home_tab")
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").any { it.msg.contains("home_tab") })
    }
}
