/*
 * Checks AdManager2's load flow by recording each loaded ad's name and each status change. The
 * manager is a shared singleton, so reset() calls init and sets a new callback before each test.
 * The events list is new for each test because JUnit makes a fresh instance.
 */
package ad.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class AdManager2Test {
    private final List<String> events = new ArrayList<>();
    private final AdManager2 manager = AdManager2.getInstance();

    @Before
    public void reset() {
        manager.init();
        manager.setADParamCallback(new AdManager2.AdParamCallback() {
            @Override public void onAdLoaded(AdData ad) { events.add("loaded " + ad.getAdName()); }
            @Override public void onAdClicked(AdData ad) { }
            @Override public void onAdDiscarded(AdData ad, int event) { }
            @Override public void onAdStatusChanged(AdData ad, AdStatus status, AdResult result) { events.add(status.name()); }
        });
    }

    @Test
    public void loadedAdBecomesReadyAndIsShownByName() {
        // loadAD returns an id, which onLoadEnd passes back to tie the result to this load.
        int id = manager.loadAD("banner_home");
        assertFalse(manager.isADReady("banner_home"));
        manager.onLoadEnd(id, "{}", null);
        assertTrue(manager.isADReady("banner_home"));
        manager.openAD("banner_home");
        // Opening the ad uses it up, so it is no longer ready.
        assertFalse(manager.isADReady("banner_home"));
        assertEquals("[LOADING, loaded banner_home, READY, SHOWING]", events.toString());
    }

    @Test
    public void loadRefusesNoNameAndASecondLoadWhileLoading() {
        // An empty name is refused with CODE_NO_NAME before any status is reported.
        assertEquals(AdManager2.CODE_NO_NAME, manager.loadAD(""));
        int id = manager.loadAD("splash", 1, 0);
        assertTrue(id > 0);
        assertEquals(AdManager2.CODE_LOADING, manager.loadAD("splash"));
        // Ending the cold splash with result 3 turns this load into ERROR, the second recorded
        // status.
        manager.coldSplashOpenResult(id, 3);
        assertEquals("[LOADING, ERROR]", events.toString());
    }
}
