/*
 * Shows an ActivityOverlay for an ad and follows it through the lifecycle of two activities.
 * ActivityLifecycleManager is registered on the test application so it sees the activities built
 * here. The second activity built is the one the overlay is expected to cover. The listener
 * records shown and dismissed events in order, and the test checks them along with the content
 * view's child count.
 */
package com.kwad.components.core.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** An overlay goes over the current activity and goes away with it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityOverlayTest {
    private final List<String> events = new ArrayList<>();

    private final OverlayListener listener = new OverlayListener() {
        @Override
        public void onOverlayShown() {
            events.add("shown");
        }

        @Override
        public void onOverlayDismissed() {
            events.add("dismissed");
        }
    };

    @Test
    public void overlayCoversTheCurrentActivityUntilItIsDestroyed() {
        // The SDK's init registers the manager once per process; register it on this test's application too.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());
        // Built first, so it is no longer the current activity once controller is set up.
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The count is taken before the overlay is shown, so the checks hold whatever the activity
        // already contains.
        int before = content.getChildCount();

        // a loaded ad's info is parsed, so its parts are there
        AdTemplate ad = new AdTemplate();
        AdInfo info = new AdInfo();
        info.parseJson(new JSONObject());
        ad.adInfoList.add(info);
        // The overlay is added as the last child of the current activity's content view.
        assertTrue(new ActivityOverlay().show(ad, listener));
        assertEquals(before + 1, content.getChildCount());
        assertTrue(content.getChildAt(before) instanceof OverlayView);

        // Destroying the other activity must leave the overlay in place, so only the shown event
        // is recorded.
        other.pause().stop().destroy();
        assertEquals("another activity's end leaves the overlay", 1, events.size());

        controller.pause().stop().destroy();
        // Destroying the covered activity removes the overlay and fires dismissed once.
        assertEquals(before, content.getChildCount());
        assertEquals(2, events.size());
        assertEquals("dismissed", events.get(1));

        // With no live activity left, show refuses and returns false.
        assertFalse(new ActivityOverlay().show(ad, listener));
    }
}
