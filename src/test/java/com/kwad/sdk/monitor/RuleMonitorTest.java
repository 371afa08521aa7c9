/*
 * Tests RuleManager's stack-trace rules and ReportSender's activity rules, which both record
 * counts that are read back through ConfigFileReader. Both managers are process-wide, so @Before
 * saves the current rule list and a snapshot of the lifecycle listeners. @After restores the rules
 * and removes only the ReportSender listeners a test added. The stack test polls because counting
 * happens off the test thread. The activity test reads its count right after the created callback.
 */
package com.kwad.sdk.monitor;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.reflect.AdTemplateData;
import com.kwad.sdk.utils.ConfigFileReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RuleMonitorTest {
    // the rule manager and the lifecycle manager are process-wide: put back the rules, take off the activity-rule listener
    private List<?> rules;
    /**
     * Listeners present before the test; restore uses them to tell the test's own additions from
     * earlier ones.
     */
    private final List<Object> listeners = new ArrayList<>();

    private static List<Object> lifecycleListeners() {
        // The private field's object is returned, not a copy, so removeIf in restore edits the
        // manager's live listener list.
        return ReflectionHelpers.getField(ActivityLifecycleManager.getInstance(), "listeners");
    }

    @Before
    public void initSdk() {
        KsAdSDK.init(RuntimeEnvironment.getApplication(), "app-1");
        rules = RuleManager.getRules(RuleManager.getInstance());
        listeners.addAll(lifecycleListeners());
    }

    @After
    public void restore() {
        ReflectionHelpers.setField(RuleManager.getInstance(), "rules", rules);
        // Only listeners declared inside ReportSender that were absent before the test are
        // removed; listeners from other code stay.
        lifecycleListeners().removeIf(listener -> !listeners.contains(listener) && listener.getClass().getEnclosingClass() == ReportSender.class);
    }

    @Test
    public void aStackMatchingEveryKeywordOfARuleCountsForThatRuleOnly() throws Exception {
        AdTemplateData hit = rule(7, "RuleMonitorTest");
        AdTemplateData miss = rule(8, "RuleMonitorTest", "NoSuchFrame");
        Config config = new Config();
        config.rules = Arrays.asList(miss, hit); // the hit is counted last: once it is, the miss has been weighed
        RuleManager.getInstance().setConfig(config);
        // A Throwable made here carries this test method's frames, so "RuleMonitorTest" appears in
        // the stack and rule 7 matches. Rule 8 also needs "NoSuchFrame", which no frame has.
        RuleManager.getInstance().onStackTrace(new Throwable().getStackTrace());
        // The key is two fixed parts followed by the rule id. The loop waits up to ten seconds, in
        // 20 ms steps, until rule 7's key stops returning the -5 default.
        for (long end = System.currentTimeMillis() + 10_000;
                ConfigFileReader.getInt(token(213), token(162) + token(245) + 7, -5) == -5 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        // Rule 7's key now holds 0, while rule 8's key was never written, so its read falls back
        // to the -5 default.
        assertEquals(0, ConfigFileReader.getInt(token(213), token(162) + token(245) + 7, -5));
        assertEquals(-5, ConfigFileReader.getInt(token(213), token(162) + token(245) + 8, -5));
    }

    @Test
    public void aCreatedActivityNamedByAnActivityRuleIsCounted() {
        Config.TextPair pair = new Config.TextPair();
        pair.className = Activity.class.getName();
        Config config = new Config();
        config.activityRules = Collections.singletonList(pair);
        // Registering adds a ReportSender listener to the lifecycle manager, which restore takes
        // off again.
        ReportSender.registerActivityCallbacks(config);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The activity is only built, not set up, so its creation reaches the manager only through
        // this direct call; the count is read straight afterwards under the activity's class name.
        ActivityLifecycleManager.getInstance().onActivityCreated(activity, null);
        assertEquals(1, ConfigFileReader.getInt(token(146), Activity.class.getName(), -5));
    }

    /**
     * Builds a rule that matches a stack only when every pattern is found in it.
     */
    private static AdTemplateData rule(int id, String... stackPatterns) {
        AdTemplateData rule = new AdTemplateData();
        rule.id = id;
        rule.stackPatterns = Arrays.asList(stackPatterns);
        return rule;
    }
}
