package app.startup.providers;

import android.content.Context;

import app.binding.service.CalendarServiceImpl;
import app.startup.init.Initializer;

public class LocaleInitializer implements Initializer<CalendarServiceImpl> {

    @Override
    public CalendarServiceImpl create(Context context) {
        // Returns a fresh CalendarServiceImpl each time; the context is ignored.
        return new CalendarServiceImpl();
    }
}
