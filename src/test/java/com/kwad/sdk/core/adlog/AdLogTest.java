/*
 * Sends a forced retry event through AdLogReporter, using a default RetryConfig and 2 as the last
 * argument. It checks that exactly one commercial log line is written and that the line carries
 * the llsid of the template placed on the item's log info.
 */
package com.kwad.sdk.core.adlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.kwad.sdk.core.adlog.report.AdLogReporter;
import com.kwad.sdk.core.adlog.retry.RetryConfig;
import com.kwad.sdk.core.adlog.retry.RetryItem;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdLogTest {

    @Test
    public void aForcedRetryEventIsSentWithTheLoggedAdsIds() {
        ShadowLog.clear();
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.llsid = 5550123L;
        AdLogInfo logInfo = new AdLogInfo();
        // The reporter reaches the ad only through the log info, so the template has to be
        // attached here for its llsid to appear in the sent line.
        logInfo.adTemplate = adTemplate;
        AdLogReporter.reportAdEventForced(RetryItem.create().setLogInfo(logInfo), new RetryConfig(), 2);
        assertEquals(1, ShadowLog.getLogsForTag("KsCommercialLog").size());
        assertTrue(ShadowLog.getLogsForTag("KsCommercialLog").get(0).msg.contains("5550123"));
    }
}
