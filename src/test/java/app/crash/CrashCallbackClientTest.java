/*
 * Installs crash handling through UmengAnalytics.init, calls the resulting default uncaught
 * handler by hand, and checks for one crash log file under filesDir/crashlogs and a MobclickAgent
 * log line for a java crash. The previous default handler is saved when the test object is built
 * and restored after each test.
 */
package app.crash;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talmetec.bridge.UmengAnalytics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CrashCallbackClientTest {

    private final Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    @Test
    public void anUncaughtCrashIsLoggedAndHandedToTheClientWhichReportsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared first so the handler called below is the one init installs, not one left by an
        // earlier test.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // the crash SDK is made once per process (another test may have made it): make it anew here
        java.lang.reflect.Field crashApi = com.ad.adapter.AnalyticsHelper.class.getDeclaredField("crashApi");
        crashApi.setAccessible(true);
        // Nulling the static field forces init to build the crash component again in this test.
        crashApi.set(null, null);
        new UmengAnalytics().init(app);

        // Called directly on the test thread, so the exception is handled without killing any
        // thread.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        File[] logs = new File(app.getFilesDir(), "crashlogs").listFiles();
        // Exactly one file: a crash log left by another test would fail this.
        assertTrue(logs != null && logs.length == 1);
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            reported |= item.msg.startsWith("event crash_log") && item.msg.contains("type=java");
        }
        assertTrue(reported);
    }
}
