package ad.fullscreen;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;

import android.app.Activity;

/** Base of the Pangle (CSJ) loaders that HeadlineAdapter drives: load, show, release and close one request's ad. */
public class ImageAdView {

    public void loadAd(AdRequest request) {
    }

    public void showAd(AdRequest request, AdContext context) {
    }

    public void releaseAd(AdRequest request) {
    }

    public void closeAd(AdRequest request) {
    }

    public void initSize(Activity activity) {
    }
}
