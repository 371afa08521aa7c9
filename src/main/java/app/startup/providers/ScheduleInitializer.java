package app.startup.providers;

import android.content.Context;

import app.binding.layouts.FragmentTabService;
import app.startup.init.Initializer;

public class ScheduleInitializer implements Initializer<FragmentTabService> {

    @Override
    public FragmentTabService create(Context context) {
        // Every call creates a new FragmentTabService; the context is ignored.
        return new FragmentTabService();
    }
}
