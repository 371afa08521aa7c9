package ad.express;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;

/** Base of the Baidu loaders that BaiduAdapter drives: load, show and release one request's ad. */
public class AdBase extends AdHandlerBase {

    public void loadAd(AdRequest request) {
    }

    public void requestAd(AdRequest request) {
    }

    public void showAd(AdRequest request, AdContext context) {
    }

    public void releaseAd(AdRequest request) {
    }

    public void fallBack(AdRequest request) {
    }
}
