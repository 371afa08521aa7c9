package app.startup.providers;

import android.content.Context;

import app.databinding.layout2.AdErrorCode;
import app.startup.init.Initializer;

public class WebViewInitializer implements Initializer<AdErrorCode> {

    @Override
    public AdErrorCode create(Context context) {
        // Returns a new AdErrorCode on every call; the context is unused.
        return new AdErrorCode();
    }
}
