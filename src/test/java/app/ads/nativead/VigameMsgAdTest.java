package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Collections;

import ad.bridge.AdRequest;
import ads.view.AdDataBase;
import ads.view.NativeAdData;
import app.nativead.NativeAd;
import app.union.sdk.api.nativead.LikeDataLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ADS-7 / OTH-38: a loaded vigame "msg" ad becomes the request's native ad data; rendering it reports the show. */
@RunWith(RobolectricTestRunner.class)
public class VigameMsgAdTest {

    @Test
    public void aLoadedMsgAdFillsTheNativeDataAndItsViewReportsTheShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AdDataBase[] handed = new AdDataBase[1];
        AdRequest request = new AdRequest(activity, "house", "msg", "code") {
            @Override
            public void setNativeAdData(AdDataBase data) {
                handed[0] = data;
            }
        };
        NativeAd ad = new NativeAd(activity);
        ad.setTitle("Title");
        ad.setDesc("Desc");

        new AdLoadCallback(new AdManager(), request, new LikeDataLoader()).loadSuccess(Collections.singletonList(ad));

        assertEquals(AdRequest.STATE_LOADED, request.getState());
        NativeAdData data = (NativeAdData) handed[0];
        assertEquals("Title", data.getTitle());
        assertSame(ad, data.getData());

        FrameLayout root = new FrameLayout(activity);
        data.registerView(root, Collections.singletonList(root), null);
        activity.setContentView(root);
        assertEquals(AdRequest.STATE_SHOWING, request.getState());
    }
}
