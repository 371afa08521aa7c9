package ad.fullscreen;

import ad.bridge.AdRequest;

/** Base of the Pangle (CSJ) banner and reward-video loaders: load one request's ad. */
public class AdStub {

    public void loadAd(AdRequest request) {
    }
}
