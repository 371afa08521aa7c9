package app.startup.providers;

import android.content.Context;

import app.binding.router.ImageFragment;
import app.startup.init.Initializer;

public class SearchInitializer implements Initializer<ImageFragment> {

    @Override
    public ImageFragment create(Context context) {
        // A separate ImageFragment is built per call; the context goes unused.
        return new ImageFragment();
    }
}
