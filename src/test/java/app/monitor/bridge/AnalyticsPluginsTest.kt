package app.monitor.bridge

import app.plugin.ReportSender
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The start hands the analytics service to the plug-in; its manager loads the plug-ins the asset folder names. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsPluginsTest {

    @Test
    fun theStartJoinsTheAnalyticsServiceAndAnEventReachesTheUmengPlugin() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(ReportSender.shareCallback is MonitorServiceImpl)
        ShadowLog.clear()
        // events wait for the service's init, which the host calls once the user has agreed
        ReportSender.shareCallback.init(app)
        ReportSender.shareCallback.event(app, "page_open", hashMapOf("from" to "test"))
        val deadline = System.currentTimeMillis() + 3000
        while (ShadowLog.getLogsForTag("MobclickAgent").none { it.msg.contains("page_open") } &&
            System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").any { it.msg.contains("page_open") })
    }
}
