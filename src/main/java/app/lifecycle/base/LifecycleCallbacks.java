package app.lifecycle.base;

import ad.bridge.AdRequest;

/** An adapter's interstitial agent (the plain and the alternate interstitial type). */
public abstract class LifecycleCallbacks extends StateHolder {
    public abstract void loadInterstitial(AdRequest ad);

    public abstract void openInterstitial(AdRequest ad);

    public abstract void closeInterstitial(AdRequest ad);

    public abstract void loadInterstitialAlternate(AdRequest ad);

    public abstract void openInterstitialAlternate(AdRequest ad);

    public abstract void closeInterstitialAlternate(AdRequest ad);
}
