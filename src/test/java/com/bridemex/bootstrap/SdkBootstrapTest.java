/*
 * Drives SdkBootstrap directly in the order the app start uses and counts listener calls with
 * AtomicIntegers. The first test repeats init and idles the main looper, so a second or posted
 * finish would show in the count. The second test reports stage 0 before asking for the exit
 * callback.
 */
package com.bridemex.bootstrap;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

/** The module bootstrap as the app's start runs it (AppStartupInitializer: applicationOnCreate, then init). */
@RunWith(RobolectricTestRunner.class)
public class SdkBootstrapTest {

    @Test
    public void withNoModulePayloadsTheBootstrapFinishesAtOnceAndOnlyOnce() {
        SdkBootstrap bootstrap = new SdkBootstrap();
        AtomicInteger finished = new AtomicInteger();
        bootstrap.setFinishListener(finished::incrementAndGet);

        bootstrap.applicationOnCreate(RuntimeEnvironment.getApplication());
        bootstrap.init();
        // A second init must not finish again, so the count below stays at 1.
        bootstrap.init();
        // Runs anything init posted to the main looper, so a deferred finish call is counted too.
        ShadowLooper.idleMainLooper();

        assertEquals(1, finished.get());
    }

    @Test
    public void stageZeroWithdrawsTheExitCallback() {
        SdkBootstrap bootstrap = new SdkBootstrap();
        AtomicInteger exits = new AtomicInteger();
        bootstrap.setExitCallback(exits::incrementAndGet);

        // Stage 0 is reported first, so the runExitCallback call after it leaves the counter at 0.
        bootstrap.reportStage(0);
        bootstrap.runExitCallback();

        assertEquals(0, exits.get());
    }
}
