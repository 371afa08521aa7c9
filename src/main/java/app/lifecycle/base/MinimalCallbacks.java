/*
 * Subclasses load, open and close reward videos per request, and clear timed-out ads as every
 * StateHolder does.
 */
package app.lifecycle.base;

import ad.bridge.AdRequest;

/** An adapter's reward video agent. */
public abstract class MinimalCallbacks extends StateHolder {
    public abstract void loadRewardVideo(AdRequest ad);

    public abstract void openRewardVideo(AdRequest ad);

    public abstract void closeRewardVideo(AdRequest ad);
}
