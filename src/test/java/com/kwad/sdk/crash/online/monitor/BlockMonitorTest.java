package com.kwad.sdk.crash.online.monitor;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwad.sdk.api.KsAdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BlockMonitorTest {

    /** The SDK init starts the watchdog (default threshold 5 s); a main thread held longer is reported with its stack. */
    @Test
    public void aBlockedMainThreadIsReportedWithItsStack() throws Exception {
        KsAdSDK.init(RuntimeEnvironment.getApplication(), "app-1");
        // the watchdog runs once per process: let its ticks run for two rounds, so a block left by an earlier test ends
        for (long end = System.currentTimeMillis() + 10500; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ShadowLog.clear();
        String report = null;
        for (long end = System.currentTimeMillis() + 15000; report == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KsCommercialLog")) {
                if (item.msg.contains("\"category\":\"" + token(141) + "\"")) {
                    report = item.msg;
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(report), report != null && report.contains("aBlockedMainThreadIsReportedWithItsStack"));
    }
}
