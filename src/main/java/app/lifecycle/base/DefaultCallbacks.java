package app.lifecycle.base;

import ad.bridge.AdRequest;

/** An adapter's agent for message (native/feed) ads, one load per message ad type. */
public abstract class DefaultCallbacks extends StateHolder {
    public abstract void loadMsgAd(AdRequest ad);

    public abstract void loadMsgAdVariant(AdRequest ad);

    public abstract void loadMsgAdAlternate(AdRequest ad);

    public abstract void loadMsgAdShared(AdRequest ad);

    public abstract void loadMsgAdExtended(AdRequest ad);
}
