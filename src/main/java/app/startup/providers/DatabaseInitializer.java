package app.startup.providers;

import android.content.Context;

import app.binding.provider2.ServiceProvider2;
import app.startup.init.Initializer;

public class DatabaseInitializer implements Initializer<ServiceProvider2> {

    @Override
    public ServiceProvider2 create(Context context) {
        // Builds a fresh ServiceProvider2 each time; the context is not read.
        return new ServiceProvider2();
    }
}
