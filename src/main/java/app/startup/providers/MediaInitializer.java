package app.startup.providers;

import android.content.Context;

import app.fragment.service.FragmentService;
import app.startup.init.Initializer;

public class MediaInitializer implements Initializer<FragmentService> {

    @Override
    public FragmentService create(Context context) {
        // Returns a separate FragmentService each time; the context goes unused.
        return new FragmentService();
    }
}
