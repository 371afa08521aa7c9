package app.lifecycle.base;

/**
 * Base of the per-type agents an adapter (app.sdk.ad.bridge.ImageAdView) hands its ads to:
 * an agent drops the ads that timed out under a key.
 */
public abstract class StateHolder {
    public abstract void clearTimeout(String key);
}
