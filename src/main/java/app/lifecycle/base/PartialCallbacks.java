/*
 * Subclasses load, open and close banners per request; only opening also receives an AdContext.
 */
package app.lifecycle.base;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;

/** An adapter's banner agent. */
public abstract class PartialCallbacks extends StateHolder {
    public abstract void loadBanner(AdRequest ad);

    public abstract void openBanner(AdRequest ad, AdContext ctx);

    public abstract void closeBanner(AdRequest ad);
}
