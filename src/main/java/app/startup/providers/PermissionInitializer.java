package app.startup.providers;

import android.content.Context;

import app.startup.init.Initializer;
import app.ui.fragments.ViewBindingFragment;

public class PermissionInitializer implements Initializer<ViewBindingFragment> {

    @Override
    public ViewBindingFragment create(Context context) {
        // Builds a separate ViewBindingFragment per call; the context is ignored.
        return new ViewBindingFragment();
    }
}
