package com.kwad.sdk.commercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.commercial.action.SceneCommercialReporter;
import com.kwad.sdk.commercial.install.AdEventReporter;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommercialReportersTest {

    @Before
    public void setUp() {
        ShadowLog.clear();
    }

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
        assertTrue(msg, msg.contains("777001") && msg.contains("888002") && msg.contains("100002"));
    }

    @Test
    public void aSceneLoadFailureIsSentWithTheLoadsCode() {
        SceneCommercialReporter.reportSceneFailure(1, 40003, "net", "tag");
        assertEquals(1, sent().size());
        assertTrue(sent().get(0).msg.contains("40003"));
    }
}
