/*
 * Checks the house template ads on a Robolectric activity. BannerAdView and JsonTemplateAd render
 * NativeAdData into the container that a ContainerHost wraps as the AdContext. A banner fills its
 * title and button, marks its request shown, and detaches and reports to its listener when its
 * close button is clicked. A banner whose picture is still loading joins the container only when
 * the image callback arrives, and never if it was closed first. The JSON template takes its frame
 * from a preview layout in the request's extras.
 */
package ad.banner.view;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.ContainerHost;
import ads.view.NativeAdData;
import app.image.ImageLoader2;

import com.mqa.jdsjzh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** OTH-12: house template ads render their ad into the host's AdContext and close from their own controls. */
@RunWith(RobolectricTestRunner.class)
public class HouseTemplateAdTest {

    /**
     * JUnit builds the test class anew for each test, so each test gets its own activity,
     * container and host.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final AdContext host = new ContainerHost(activity, container);

    @Test
    public void aBannerTemplateShowsItsAdInTheHostAndClosesFromItsCloseButton() {
        AdRequest request = new AdRequest(activity, "house_banner", "banner", "code");
        NativeAdData data = new NativeAdData(activity, request);
        data.setTitle("Title");
        data.setButtonText("Open");
        data.setMediaView(new View(activity));
        // With the picture already given, showAd attaches the view at once.
        data.setBitmap(Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        BannerAdView view = new BannerAdView(activity, data);
        // A one-element array, because a lambda can only change state reachable through an
        // effectively final variable.
        boolean[] closed = {false};
        view.setOnCloseListener(() -> closed[0] = true);

        view.showAd(host);

        assertSame(container, view.getParent());
        assertEquals("Title", ((TextView) view.findViewById(R.id.ngg)).getText().toString());
        assertEquals("Open", ((TextView) view.findViewById(R.id.o6d)).getText().toString());
        assertTrue(request.isShown());

        // bnx is the close button. The click detaches the view, calls the listener and moves the
        // request to STATE_CLOSED.
        view.findViewById(R.id.bnx).performClick();
        assertNull(view.getParent());
        assertTrue(closed[0]);
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
    }

    /**
     * Builds a banner with a title and one image URL but no bitmap. loadImage is overridden to
     * record the callback instead of fetching, so the test decides when the picture arrives; the
     * URL is only recorded, never fetched. Callbacks are appended to the shared list in the order
     * banners load.
     */
    private BannerAdView bannerWithLatePicture(AdRequest request, List<ImageLoader2.LoadCallback> fetching) {
        NativeAdData data = new NativeAdData(activity, request);
        data.setTitle("Title");
        data.addImage("http://127.0.0.1:1/cover.png");
        return new BannerAdView(activity, data) {
            @Override
            public void loadImage(String url, ImageLoader2.LoadCallback callback) {
                fetching.add(callback);
            }
        };
    }

    @Test
    public void aBannerWhosePictureArrivesAfterItsShowGoesIntoTheHostUnlessClosed() {
        List<ImageLoader2.LoadCallback> fetching = new ArrayList<>();
        BannerAdView view = bannerWithLatePicture(new AdRequest(activity, "house_banner", "banner", "code"), fetching);
        view.showAd(host);
        // Until the picture arrives, the view stays out of the container.
        assertNull(view.getParent());
        // Delivering the bitmap through the recorded callback attaches the view.
        fetching.get(0).onLoadSuccess("http://127.0.0.1:1/cover.png", Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        assertSame(container, view.getParent());

        // one closed while its picture loads stays closed when the picture comes
        AdRequest request = new AdRequest(activity, "house_banner", "banner", "code");
        // This banner's callback is the second one in the shared list, fetching.get(1).
        BannerAdView closed = bannerWithLatePicture(request, fetching);
        closed.showAd(host);
        // Closed before its picture arrives.
        closed.closeAd();
        fetching.get(1).onLoadSuccess("http://127.0.0.1:1/cover.png", Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        assertNull(closed.getParent());
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
    }

    @Test
    public void aJsonTemplateSpansTheBoundsOfItsBackgroundTextAndMedia() throws Exception {
        AdRequest request = new AdRequest(activity, "house_json", "msg", "code");
        // Four bounds: the background and the media, then two text entries, each given by position
        // and size under the keys the template reads.
        String preview = "{\"" + token(208) + "\":{\"" + token(135) + "\":40,\"" + token(7) + "\":60,\""
                + token(234) + "\":100,\"" + token(206) + "\":80},\"" + token(191) + "\":["
                + "{\"" + token(215) + "\":10,\"" + token(212) + "\":20,\"" + token(90) + "\":200,\"" + token(40) + "\":50},"
                + "{\"" + token(229) + "\":30,\"" + token(238) + "\":200,\"" + token(68) + "\":50,\"" + token(40) + "\":30}]}";
        // The preview goes into the request's extras, where the template reads its layout.
        request.putExtra(token(162), preview);
        NativeAdData data = new NativeAdData(activity, request);
        // Gives the template a media view to place at g1a.
        data.setMediaView(new View(activity));

        JsonTemplateAd view = new JsonTemplateAd(activity, data);
        view.showAd(host);

        // x from 10 to max(210, 80, 140), y from 20 to max(70, 230, 140)
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertEquals(200, params.width);
        assertEquals(210, params.height);
        // The media view's margins, 30 and 40, are relative to the frame's corner at (10, 20), so
        // its own position in the preview is (40, 60).
        FrameLayout.LayoutParams media = (FrameLayout.LayoutParams) view.findViewById(R.id.g1a).getLayoutParams();
        assertEquals(30, media.leftMargin);
        assertEquals(40, media.topMargin);
        assertSame(container, view.getParent());
    }
}
