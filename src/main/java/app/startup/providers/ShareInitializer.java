package app.startup.providers;

import android.content.Context;

import app.startup.init.Initializer;
import app.ui.container.ContainerFragment;

public class ShareInitializer implements Initializer<ContainerFragment> {

    @Override
    public ContainerFragment create(Context context) {
        // Every call yields a separate ContainerFragment; the context is unused.
        return new ContainerFragment();
    }
}
