// Shared part of the appunion ("Vigame") ad SDK stand-ins (banner, icon, plaque): hands the show, error and click
// events of a registered native ad view on to the stand-in's own listener.
package app.union.sdk.api.nativead;

import app.nativead.NativeAdLoader;

public class AdEventForwarder implements NativeAdLoader.AdEventCallback {

    private final Runnable show;
    private final Runnable error;
    private final Runnable click;

    public AdEventForwarder(Runnable show, Runnable error, Runnable click) {
        this.show = show;
        this.error = error;
        this.click = click;
    }

    @Override
    public void onShow() {
        show.run();
    }

    @Override
    public void onError() {
        error.run();
    }

    @Override
    public void onClick() {
        click.run();
    }
}
