package app.startup.providers;

import android.content.Context;

import app.router.fragment.ToolFragmentService;
import app.startup.init.Initializer;

public class BillingInitializer implements Initializer<ToolFragmentService> {

    @Override
    public ToolFragmentService create(Context context) {
        // Builds a new ToolFragmentService per call; the context is ignored.
        return new ToolFragmentService();
    }
}
