package app.startup.providers;

import android.content.Context;

import app.service.ProviderService;
import app.startup.init.Initializer;

public class MapInitializer implements Initializer<ProviderService> {

    @Override
    public ProviderService create(Context context) {
        // Returns a fresh ProviderService each time; the context is never read.
        return new ProviderService();
    }
}
