package com.kwad.sdk.monitor;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.reflect.AdTemplateData;
import com.kwad.sdk.utils.ConfigFileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RuleMonitorTest {

    @Test
    public void aStackMatchingEveryKeywordOfARuleCountsForThatRuleOnly() throws Exception {
        KsAdSDK.init(RuntimeEnvironment.getApplication(), "app-1");
        AdTemplateData hit = rule(7, "RuleMonitorTest");
        AdTemplateData miss = rule(8, "RuleMonitorTest", "NoSuchFrame");
        Config config = new Config();
        config.rules = Arrays.asList(hit, miss);
        RuleManager.getInstance().setConfig(config);
        RuleManager.getInstance().onStackTrace(new Throwable().getStackTrace());
        Thread.sleep(300);
        assertEquals(0, ConfigFileReader.getInt(token(213), token(162) + token(245) + 7, -5));
        assertEquals(-5, ConfigFileReader.getInt(token(213), token(162) + token(245) + 8, -5));
    }

    @Test
    public void aCreatedActivityNamedByAnActivityRuleIsCounted() {
        KsAdSDK.init(RuntimeEnvironment.getApplication(), "app-1");
        Config.TextPair pair = new Config.TextPair();
        pair.className = Activity.class.getName();
        Config config = new Config();
        config.activityRules = Collections.singletonList(pair);
        ReportSender.registerActivityCallbacks(config);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ActivityLifecycleManager.getInstance().onActivityCreated(activity, null);
        assertEquals(1, ConfigFileReader.getInt(token(146), Activity.class.getName(), -5));
    }

    private static AdTemplateData rule(int id, String... stackPatterns) {
        AdTemplateData rule = new AdTemplateData();
        rule.id = id;
        rule.stackPatterns = Arrays.asList(stackPatterns);
        return rule;
    }
}
