/*
 * Drives one AdData through the process-wide hub and AdManager. The ad is added to AppContext from
 * a JSON key and read back by that same key. A listener that counts closes is bound to it. The ad
 * is then closed twice and finally recorded.
 */
package ad.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.u.boh.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void aBoundListenerHearsItsAdCloseOnceAndTheRecordedAdLeavesTheHub() {
        String key = "{\"" + StringDecoder.token(100) + "\":\"8\",\"adapter\":\"csj\"}";
        AppContext.getInstance().addAd(key);
        AdData ad = AppContext.getInstance().getAdByKey(key);
        // A one-slot array, so that the anonymous listener can raise a count that the test reads
        // afterwards.
        final int[] closes = {0};
        AdManager.obtain().bindListener(ad, new AdManager.AdReadyListener() {
            public void onShowError(AdResult adResult) {
            }

            public void onAdError(AdRequest adRequest, AdResult adResult) {
            }

            public void onAdClose(AdRequest adRequest) {
                closes[0]++;
            }

            public void onAdClick(AdRequest adRequest) {
            }

            public void onAdShow(AdRequest adRequest) {
            }

            public void onAdFailed(AdRequest adRequest) {
            }
        });

        AdManager.obtain().closeAd(ad);
        // The repeated close must not reach the listener again, so the count stays at 1.
        AdManager.obtain().closeAd(ad);
        assertEquals(1, closes[0]);

        AdManager.obtain().recordAd(ad);
        assertNull(AppContext.getInstance().getAd(ad.getAdId()));
    }
}
