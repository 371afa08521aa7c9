package app.startup.providers;

import android.content.Context;

import app.startup.init.Initializer;
import app.ui.day.DayPageFragment;

public class ThemeInitializer implements Initializer<DayPageFragment> {

    @Override
    public DayPageFragment create(Context context) {
        // A separate DayPageFragment is built per call; the context is unused.
        return new DayPageFragment();
    }
}
