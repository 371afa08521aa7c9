package app.startup.providers;

import android.content.Context;

import app.binding.layouts.DetailFragment;
import app.startup.init.Initializer;

public class ConfigInitializer implements Initializer<DetailFragment> {

    @Override
    public DetailFragment create(Context context) {
        // Builds a fresh DetailFragment on every call; the context goes unused.
        return new DetailFragment();
    }
}
