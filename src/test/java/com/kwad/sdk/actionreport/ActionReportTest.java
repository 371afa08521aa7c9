package com.kwad.sdk.actionreport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.u.boh.StringDecoder;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The SDK init starts the action report; commercial events that a rule picks are queued for upload, others are dropped. */
@RunWith(RobolectricTestRunner.class)
public class ActionReportTest {

    @Test
    public void eventsTheRulePicksAreQueuedForUploadAndOthersAreNot() throws Exception {
        KsAdSDK.init(RuntimeEnvironment.getApplication(), "app-1");
        RuleManager manager = RuleManager.getInstance();
        assertNotNull(manager.getProvider());
        assertNotNull(manager.getListener());

        // the rules as the server's config would carry them (the SDK init read them once; hand this test's rules in again)
        JSONObject rule = new JSONObject().put(StringDecoder.token(59), 1.0).put(StringDecoder.token(231), 2)
                .put(StringDecoder.token(17), new JSONObject())
                .put(StringDecoder.token(48), new JSONObject().put(StringDecoder.token(75), new JSONArray().put("action-report-test")));
        JSONObject rules = new JSONObject().put(StringDecoder.token(59), 1).put(StringDecoder.token(254), new JSONArray().put(rule));
        // the manager is process-wide: put its rules back afterwards
        Object config = ReflectionHelpers.getField(manager, "config");
        ((AtomicBoolean) ReflectionHelpers.getField(manager, "initialized")).set(false);
        try {
            picksQueuedOthersDropped(manager, rules);
        } finally {
            ReflectionHelpers.setField(manager, "config", config);
        }
    }

    private static void picksQueuedOthersDropped(RuleManager manager, JSONObject rules) throws Exception {
        manager.init(rules.toString(), manager.getProvider(), manager.getListener());

        CommercialReporter.report(CommercialEventBuilder.create().setCategory("other-category").setEvent("skipped", "m"));
        CommercialReporter.report(CommercialEventBuilder.create().setCategory("action-report-test").setEvent("picked", "m"));

        // the upload's HTTP method is a hidden string, which the platform refuses: the picked action stays queued for the next flush
        Map<String, ReportAction> pending = ReflectionHelpers.getStaticField(ActionCache.class, "pendingActions");
        long deadline = System.currentTimeMillis() + 20000;
        while (!pending.toString().contains("picked") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        assertTrue(pending.toString().contains("picked"));
        assertFalse(pending.toString().contains("skipped"));
        pending.values().removeIf(action -> action.toString().contains("picked"));
    }
}
