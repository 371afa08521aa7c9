package app.startup.providers;

import android.content.Context;

import app.backup.provider.BackupProvider;
import app.startup.init.Initializer;

public class AdsInitializer implements Initializer<BackupProvider> {

    @Override
    public BackupProvider create(Context context) {
        // A fresh BackupProvider is created each call; the context is ignored.
        return new BackupProvider();
    }
}
