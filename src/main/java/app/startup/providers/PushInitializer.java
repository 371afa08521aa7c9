package app.startup.providers;

import android.content.Context;

import app.databinding.layout2.PickerService;
import app.startup.init.Initializer;

public class PushInitializer implements Initializer<PickerService> {

    @Override
    public PickerService create(Context context) {
        // Every call creates a new PickerService; the context goes unused.
        return new PickerService();
    }
}
