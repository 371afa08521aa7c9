/*
 * Checks that three reporters pass their events to the commercial reporter, which writes each sent
 * event as a log line under the KsCommercialLog tag. ShadowLog captures those lines, so each test
 * reads back what was sent. setUp clears the log before every test, so the size checks count only
 * that test's lines. The ad-log test also swaps CommercialReporter's static random so that the
 * sampling draw is 0, and it restores the field in finally because the field outlives the test.
 */
package com.kwad.sdk.commercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.commercial.action.SceneCommercialReporter;
import com.kwad.sdk.commercial.install.AdEventReporter;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class CommercialReportersTest {

    @Before
    public void setUp() {
        ShadowLog.clear();
    }

    /**
     * Returns the captured lines for the tag the reporters write under; each entry's msg is the
     * event text the assertions search.
     */
    private static List<ShadowLog.LogItem> sent() {
        return ShadowLog.getLogsForTag("KsCommercialLog");
    }

    @Test
    public void anErrorEventIsAlwaysSentWithTheAdsIdsAndItsCode() {
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.llsid = 777001L;
        adTemplate.posId = 888002L;
        AdEventReporter.reportOpenAppFailure(adTemplate);
        assertEquals(1, sent().size());
        String msg = sent().get(0).msg;
        // Both ids set above and the code 100002 must appear; passing msg as the assertion message
        // shows the sent text when the check fails.
        assertTrue(msg, msg.contains("777001") && msg.contains("888002") && msg.contains("100002"));
        // The event type is matched as a raw JSON fragment, so the key and the value 6 must be
        // written exactly like this, with no spaces.
        assertTrue(msg, msg.contains("\"eventType\":6"));
    }

    @Test
    public void aSceneLoadFailureIsSentWithTheLoadsCode() {
        SceneCommercialReporter.reportSceneFailure(1, 40003, "net", "request_tag");
        assertEquals(1, sent().size());
        assertTrue(sent().get(0).msg.contains("40003"));
        assertTrue(sent().get(0).msg.contains("request_tag"));
    }

    /** An ad-log event (sampled: the test draws 0) carries its state and its builder's values. */
    @Test
    public void anAdLogIsSentWithItsBuildersValues() {
        Random saved = ReflectionHelpers.getStaticField(CommercialReporter.class, "random");
        // Only nextDouble is overridden, so every draw the reporter takes through it returns 0,
        // while the other Random methods keep their normal behaviour.
        ReflectionHelpers.setStaticField(CommercialReporter.class, "random", new Random() {
            @Override
            public double nextDouble() {
                return 0d;
            }
        });
        try {
            AdLogRecord.report(new AdTemplate(), null, new AdLogParamsBuilder().setSubType(6917).setCount(2371).setLevel(4243));
        } finally {
            ReflectionHelpers.setStaticField(CommercialReporter.class, "random", saved);
        }
        // The last captured line is read, so the check applies to the line written most recently,
        // after the report call.
        String msg = sent().get(sent().size() - 1).msg;
        assertTrue(msg, msg.contains("6917") && msg.contains("2371") && msg.contains("4243"));
    }
}
