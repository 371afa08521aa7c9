package app.startup.providers;

import android.content.Context;

import app.databinding5.MainEntryProvider;
import app.startup.init.Initializer;

public class SessionInitializer implements Initializer<MainEntryProvider> {

    @Override
    public MainEntryProvider create(Context context) {
        // Builds a fresh MainEntryProvider on every call; the context is ignored.
        return new MainEntryProvider();
    }
}
