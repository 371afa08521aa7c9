package app.startup.providers;

import android.content.Context;

import app.binding.router.CounterFragment;
import app.startup.init.Initializer;

public class AuthInitializer implements Initializer<CounterFragment> {

    @Override
    public CounterFragment create(Context context) {
        // Builds a fresh CounterFragment on every call; the context is unused.
        return new CounterFragment();
    }
}
