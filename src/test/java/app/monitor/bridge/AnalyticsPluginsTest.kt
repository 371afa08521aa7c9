package app.monitor.bridge

import android.app.Activity
import app.analytics.session.AnalyticsAgent
import app.plugin.ReportSender
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The start hands the analytics service to the plug-in, and each activity's steps to it; its manager loads the plug-ins the asset folder names. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsPluginsTest {

    @Test
    fun theStartJoinsTheAnalyticsServiceAPageReachesTheUmengPluginAndAnActivityTheAppsOwn() {
        assertTrue(ReportSender.shareCallback is MonitorServiceImpl)
        ShadowLog.clear()
        AnalyticsManager.getInstance().onPageStart("home_tab")
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").any { it.msg.contains("home_tab") })
        AnalyticsAgent.getInstance().lastActiveTime = 0
        Robolectric.buildActivity(Activity::class.java).setup()
        // the app's own analytics plug-in marks the app as active
        assertTrue(AnalyticsAgent.getInstance().lastActiveTime > 0)
    }
}
