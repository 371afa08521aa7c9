/*
 * Tests AdRequest's state machine and its listener wiring. Each test builds a fresh request from
 * the helper and drives it through adapter-style callbacks under several names. It then reads the
 * state, the result or the shared events list. One test routes requests through
 * NativeFeedOverlay's singleton, and the last test checks that NativeAdData forwards download
 * events to its callback.
 */
package ad.bridge;

import static org.junit.Assert.assertEquals;

import ad.fullscreen.NativeFeedOverlay;
import ads.view.AdDataBase;
import ads.view.NativeAdData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AdRequestTest {

    /**
     * Every listener in a test appends here in call order. JUnit creates a new instance for each
     * test, so the list starts empty each time.
     */
    private final List<String> events = new ArrayList<>();

    private AdRequest request() {
        return new AdRequest(null, "splash_1", "splash", "code-9");
    }

    @Test
    public void adapterEventNamesReachOneStateAndTheBoundListeners() {
        AdRequest request = request();
        request.setCloseListener(() -> events.add("closed"));
        // onAdLoaded, onExposed and notifyDismissed are different callback names. They land on the
        // loaded, showing and closed states, and only the dismissal reaches the close listener.
        request.onAdLoaded();
        assertEquals(AdRequest.STATE_LOADED, request.getState());
        request.onExposed();
        assertEquals(AdRequest.STATE_SHOWING, request.getStatus());
        request.notifyDismissed();
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
        assertEquals("[closed]", events.toString());
    }

    @Test
    public void failedBiddingRequestTellsItsBidderAndKeepsTheReason() {
        AdRequest request = request();
        request.setBidType(AdRequest.BID_TYPE_A);
        request.setBiddingListener(new AdRequest.BiddingListener() {
            @Override public void onWin() { events.add("win"); }
            @Override public void onFail() { events.add("lost"); }
        });
        // A load error on a request that has a bid type ends it as failed and keeps the error code
        // as the result type. It also tells the bidding listener that it lost, and never that it
        // won.
        request.reportLoadError("40020", "no fill");
        assertEquals(AdRequest.STATE_FAILED, request.getState());
        assertEquals("40020", request.getResult().getType());
        assertEquals("[lost]", events.toString());
    }

    @Test
    public void theSplashOverlaysEndKeepsItsOutcome() {
        AdRequest failed = request();
        NativeFeedOverlay.getInstance().adRequest = failed;
        // The overlay singleton ends whatever request is in its field: false leaves it failed, and
        // true leaves it closed.
        NativeFeedOverlay.getInstance().finish(false);
        assertEquals(AdRequest.STATE_FAILED, failed.getState());
        AdRequest accepted = request();
        NativeFeedOverlay.getInstance().adRequest = accepted;
        NativeFeedOverlay.getInstance().finish(true);
        assertEquals(AdRequest.STATE_CLOSED, accepted.getState());
    }

    @Test
    public void cancelledRequestIgnoresLateResults() {
        AdRequest request = request();
        // After cancel, both a late load and a late failure are ignored, and the state stays
        // cancelled.
        request.cancel();
        request.onLoaded();
        request.fail("1", "late");
        assertEquals(AdRequest.STATE_CANCELLED, request.getState());
    }

    @Test
    public void downloadProgressUnderEveryNetworkNameReachesTheView() {
        NativeAdData data = new NativeAdData(null, request());
        data.setDownloadCallback(new AdDataBase.DownloadCallback() {
            @Override public void onProgress(int percent) { events.add("p" + percent); }
            @Override public void onSuccess() { events.add("done"); }
            @Override public void onFailure(int code, String info) { events.add("err" + code); }
        });
        // The calls go through the data's own download listener, and the callback sees them as
        // p40, done and err3.
        data.getDownloadListener().setProgress(40);
        data.getDownloadListener().onInstalled();
        data.getDownloadListener().onError(3, "x");
        assertEquals("[p40, done, err3]", events.toString());
    }
}
