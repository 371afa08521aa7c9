package app.startup.providers;

import android.content.Context;

import app.binding6.ItemListFragment;
import app.startup.init.Initializer;

public class ImageLoaderInitializer implements Initializer<ItemListFragment> {

    @Override
    public ItemListFragment create(Context context) {
        // Returns a separate ItemListFragment per call; the context is ignored.
        return new ItemListFragment();
    }
}
