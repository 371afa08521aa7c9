package app.startup.providers;

import android.content.Context;

import app.binding.router.ServiceImpl2;
import app.startup.init.Initializer;

public class FontInitializer implements Initializer<ServiceImpl2> {

    @Override
    public ServiceImpl2 create(Context context) {
        // Builds a new ServiceImpl2 per call; the context is never read.
        return new ServiceImpl2();
    }
}
