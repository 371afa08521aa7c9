package app.startup.providers;

import android.content.Context;

import app.startup.init.Initializer;
import app.ui.home.detail.ToolbarFragment;

public class TrackingInitializer implements Initializer<ToolbarFragment> {

    @Override
    public ToolbarFragment create(Context context) {
        // Returns a new ToolbarFragment each call; the context is never read.
        return new ToolbarFragment();
    }
}
