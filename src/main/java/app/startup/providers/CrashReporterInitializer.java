package app.startup.providers;

import android.content.Context;

import app.cache.provider.CacheProvider;
import app.startup.init.Initializer;

public class CrashReporterInitializer implements Initializer<CacheProvider> {

    @Override
    public CacheProvider create(Context context) {
        // Returns a new CacheProvider each call; the context is never read.
        return new CacheProvider();
    }
}
