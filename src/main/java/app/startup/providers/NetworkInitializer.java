package app.startup.providers;

import android.content.Context;

import app.startup.init.Initializer;
import app.webview.page.WebFragment;

public class NetworkInitializer implements Initializer<WebFragment> {

    @Override
    public WebFragment create(Context context) {
        // A new WebFragment is created per call; the context is unused.
        return new WebFragment();
    }
}
