package app.startup.providers;

import android.content.Context;

import app.startup.init.Initializer;
import app.ui.home.RecentItemsFragment;

public class StorageInitializer implements Initializer<RecentItemsFragment> {

    @Override
    public RecentItemsFragment create(Context context) {
        // Every call yields a new RecentItemsFragment; the context goes unused.
        return new RecentItemsFragment();
    }
}
