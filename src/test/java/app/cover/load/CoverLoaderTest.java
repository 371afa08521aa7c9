/*
 * Puts a NativeAdData into the process-wide NativeDispatchProxy under an AdData's id, calls
 * CoverLoader.loadCover on that AdData, and checks the request's extras and state. Each test
 * removes what it added in a finally block, so the shared map keeps no entry across tests.
 */
package app.cover.load;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import ad.bridge.AdData;
import ad.bridge.AdRequest;
import ad.bridge.NativeDispatchProxy;
import ads.view.NativeAdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hub's loaded native ad gets its cover, found by its request; a request with no loaded ad fails. */
@RunWith(RobolectricTestRunner.class)
public class CoverLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The request's id is set by feeding isValid a one-field JSON object keyed by token 100;
     * distinct ids 4101 to 4103 keep the tests' entries apart.
     */
    private static AdData adWithId(String id) {
        AdData ad = new AdData();
        ad.isValid("{\"" + token(100) + "\":\"" + id + "\"}");
        return ad;
    }

    @Test
    public void aLoadedAdsCoverSizeGoesIntoItsRequestExtras() {
        AdData ad = adWithId("4101");
        NativeAdData data = new NativeAdData(context, ad);
        // A 32 x 18 bitmap: its width and height are expected back as the strings "32" and "18"
        // under tokens 90 and 95.
        data.setBitmap(Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        NativeDispatchProxy.getInstance().putNativeAd(ad.getAdId(), data);
        try {
            CoverLoader.loadCover(ad);
            assertEquals("32", ad.getExtras().get(token(90)));
            assertEquals("18", ad.getExtras().get(token(95)));
            assertNotEquals(AdRequest.STATE_FAILED, ad.getState());
        } finally {
            NativeDispatchProxy.getInstance().removeNativeAd(ad.getAdId());
        }
    }

    @Test
    public void aRequestWithoutALoadedAdOrAnythingToShowFails() {
        // Nothing is stored under 4102, so the loader finds no ad at all.
        AdData none = adWithId("4102");
        CoverLoader.loadCover(none);
        assertEquals(AdRequest.STATE_FAILED, none.getState());

        AdData empty = adWithId("4103");
        // This NativeAdData never gets a bitmap, so an ad is found but has nothing to show.
        NativeDispatchProxy.getInstance().putNativeAd(empty.getAdId(), new NativeAdData(context, empty));
        try {
            CoverLoader.loadCover(empty);
            assertEquals(AdRequest.STATE_FAILED, empty.getState());
        } finally {
            NativeDispatchProxy.getInstance().removeNativeAd(empty.getAdId());
        }
    }
}
