/*
 * Checks that when the lifecycle manager starts after a host page is already set up,
 * AppLifecycleMonitor still counts that page. The app stays in the foreground while a second page
 * takes over from the host, and only stopping that last page fires background; starting it again
 * fires foreground. The listener records events in order and is unregistered at the end, since the
 * monitor's listeners are static.
 */
package com.kwad.sdk.core.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The SDK starts after the host page is on screen; the reward page's install task reads the switches it sees. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleManagerTest {

    @Test
    public void aPageStartedBeforeTheInitKeepsTheAppInTheForegroundUntilTheLastPageStops() {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        ActivityLifecycleManager.getInstance().init(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        AppBackgroundListener listener = new AppBackgroundListener() {
            @Override
            public void onBackToForeground() {
                events.add("foreground");
            }

            @Override
            public void onBackToBackground() {
                events.add("background");
            }
        };
        AppLifecycleMonitor.registerListener(listener);

        // The order follows a real page switch: the host pauses, the new page is set up, then the
        // host stops, so there is always at least one started page and no event fires.
        host.pause();
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        host.stop();
        assertTrue(AppLifecycleMonitor.isAppOnForeground());
        assertEquals("[]", events.toString());

        page.pause().stop();
        // Starting the page again takes the started count from zero back to one, which fires the
        // single foreground event.
        page.start();
        assertEquals("[background, foreground]", events.toString());
        AppLifecycleMonitor.unregisterListener(listener);
    }
}
