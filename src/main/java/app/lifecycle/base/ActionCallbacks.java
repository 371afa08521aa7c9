package app.lifecycle.base;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;

/** An adapter's splash agent; {@link #handler} is the start agent it waits for. */
public abstract class ActionCallbacks extends StateHolder {
    public ResultHandler handler;

    public abstract void loadSplash(AdRequest ad);

    public abstract void openSplash(AdRequest ad, AdContext ctx);

    public abstract void startSplash(String loc, String source, String permission, String packageName);

    public abstract void closeSplash();
}
