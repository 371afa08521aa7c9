package app.startup.providers;

import android.content.Context;

import app.databinding5.SecondEntryProvider;
import app.startup.init.Initializer;

public class ContactsInitializer implements Initializer<SecondEntryProvider> {

    @Override
    public SecondEntryProvider create(Context context) {
        // Returns a new SecondEntryProvider each call; the context is ignored.
        return new SecondEntryProvider();
    }
}
