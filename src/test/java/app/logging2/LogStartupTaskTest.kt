package app.logging2

import app.log.Logger2
import com.tencent.mars.xlog.Log
import com.u.boh.StringDecoder.token
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogStartupTaskTest {
    // the start's module list runs LogStartupTask: in the main process it opens the Xlog appender and
    // adds it to the app's logger, so every logged line also lands in the day's file
    @Test
    fun theStartSendsTheAppsLogLinesToTheXlogFile() {
        val app = RuntimeEnvironment.getApplication()
        Logger2.getInstance().println(4, "LogStartupTaskTest", "line through the app logger", null)
        Log.appenderFlushSync(true)

        val dir = File(app.externalCacheDir ?: app.cacheDir, token(243))
        val text = dir.listFiles().orEmpty().filter { it.name.endsWith(".xlog") }.joinToString { it.readText() }
        assertTrue(text, text.contains("LogStartupTaskTest: line through the app logger"))
    }
}
