/*
 * Exercises the process-wide AppContext hub. The hub is started through the lifecycle bridge found
 * in ModuleRegistry and follows the front activity. The tests then close a shown native ad, fail
 * an ad that no adapter serves, and show a slot built from delimited configs. They also cover
 * EventReporter's level and ring counting. The hub's ad map lives for the whole process, so tests
 * that put ads into it take them out again.
 */
package ad.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import app.crypto.AppHolder;

import app.plugin.lifecycle.LifecycleCallback;

import com.bridemex.registry.ModuleRegistry;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    @Test
    public void registeredLifecycleBridgeStartsTheHubAndFollowsTheFrontActivity() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.init(app);
        // The first LifecycleCallback in ModuleRegistry is the bridge. Once setup and attach have
        // handed it the application, the hub returns that same application.
        LifecycleCallback bridge = (LifecycleCallback) new ModuleRegistry().getMap().get(LifecycleCallback.class).get(0);
        bridge.setup(app, app);
        bridge.attach(app);
        assertSame(app, AppContext.getInstance().getApplication());

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), AppContext.getInstance().currentActivity());
        // After the only activity is destroyed, the hub has no current activity left.
        controller.pause().stop().destroy();
        assertNull(AppContext.getInstance().currentActivity());
    }

    @Test
    public void theHubsCloseOfANativeAdWithoutLoadedDataEndsIt() {
        AppHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        AdData ad = new AdData();
        // The ad is filled from JSON and put straight into the map without addAd, so it holds no
        // loaded data when the hub closes it.
        ad.isValid("{\"" + StringDecoder.token(100) + "\":\"9102\",\"adapter\":\"" + StringDecoder.token(2)
                + "\",\"type\":\"" + StringDecoder.token(157) + "\"}");
        AppContext.getInstance().getAdMap().put(ad.getAdId(), ad);
        try {
            // The ad is put into the showing state first, so the hub's close acts on a shown ad
            // and must leave it closed.
            ad.markShowing();
            AppContext.getInstance().onAdClosed(ad);
            assertEquals(AdRequest.STATE_CLOSED, ad.getState());
        } finally {
            AppContext.getInstance().getAdMap().remove(ad.getAdId());
        }
    }

    @Test
    public void anAdThatNoAdapterServesFailsToLoad() {
        String key = "{\"" + StringDecoder.token(100) + "\":\"7\",\"adapter\":\"csj\"}";
        AppContext.getInstance().addAd(key);
        AdData ad = AppContext.getInstance().getAdByKey(key);
        // addAd alone leaves an ad that no adapter serves in the failed state, and an empty JSON
        // key finds no ad.
        assertEquals(AdRequest.STATE_FAILED, ad.getState());
        assertEquals(null, AppContext.getInstance().getAdByKey("{}"));
        AppContext.getInstance().getAdMap().remove(ad.getAdId()); // the hub is process-wide: take this test's ad off
    }

    @Test
    public void aSlotWhoseFirstConfigIsNotLoadedShowsNothing() {
        AppHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        String config = "{\"" + StringDecoder.token(100) + "\":\"%s\"}";
        // two configs (split at the hidden delimiter), neither of them in the hub's ad map: no ad to show, no error note
        AppContext.getInstance().showAd(String.format(config, "8801") + StringDecoder.token(49) + String.format(config, "8802"));
    }

    private final List<String> reported = new ArrayList<>();
    /**
     * recordEvent is the reporter's own counting logic; report only collects what that logic
     * emits.
     */
    private final EventReporter reporter = new EventReporter() {
        @Override
        public void report(String event) {
            reported.add(event);
        }
    };

    @Test
    public void eachLevelEventIsReportedOnce() {
        // the tenth level event reaches level 10; the events after it leave the level where it is
        for (int i = 0; i < 10; i++) {
            // Ten level events followed by two others must produce the level-10 report exactly
            // once.
            reporter.recordEvent(StringDecoder.token(144));
        }
        reporter.recordEvent("other");
        reporter.recordEvent("other");
        assertEquals(1, Collections.frequency(reported, StringDecoder.token(117)));
    }

    @Test
    public void theSixthHitInTheRingIsBlocked() {
        // Five hits produce no block report, and the sixth hit produces exactly one.
        for (int i = 0; i < 5; i++) {
            reporter.recordEvent("other");
        }
        assertEquals(0, Collections.frequency(reported, StringDecoder.token(248)));
        reporter.recordEvent("other");
        assertEquals(1, Collections.frequency(reported, StringDecoder.token(248)));
    }
}
