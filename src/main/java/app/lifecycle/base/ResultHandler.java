package app.lifecycle.base;

import ad.bridge.ParamStore;

/**
 * An adapter's start agent: starts the network's SDK with the engine's parameters once;
 * {@link #handled} tells the adapter it may load ads.
 */
public abstract class ResultHandler {
    public interface Callback2 {
        void onSuccess();

        void onFailure();
    }

    public boolean handled;

    public abstract void handle(ParamStore params, Callback2 callback);
}
