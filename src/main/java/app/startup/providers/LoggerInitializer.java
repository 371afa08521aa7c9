package app.startup.providers;

import android.content.Context;

import app.databinding.layout2.FeatureFlagService;
import app.startup.init.Initializer;

public class LoggerInitializer implements Initializer<FeatureFlagService> {

    @Override
    public FeatureFlagService create(Context context) {
        // Every call yields a separate FeatureFlagService; the context is ignored.
        return new FeatureFlagService();
    }
}
