package app.bootstrap;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Stand-in for the app's remote config and account service, whose server is not part of this build:
 * it knows the application once started, holds no config value (every key reads as empty) and its
 * login state stays false.
 */
public final class AppInitializer {

    public static final Holder instance = new Holder();

    private final MutableLiveData<Boolean> state = new MutableLiveData<>(false);
    private Application application;

    private AppInitializer() {
    }

    public static AppInitializer getInstance() {
        return instance.getLazy();
    }

    /** The config value under the key; empty, since no config was fetched. */
    public String decryptValue(String key) {
        return "";
    }

    public void init(Context context) {
        application = (Application) context.getApplicationContext();
    }

    public void initWithApplication(Application app) {
        application = app;
    }

    public void initSdkWithContext(Application app, Context context) {
        application = app;
    }

    public LiveData<Boolean> observeState() {
        return state;
    }

    /** Creates the service on first use. */
    public static final class Holder {
        private AppInitializer value;

        public synchronized AppInitializer getLazy() {
            if (value == null) value = new AppInitializer();
            return value;
        }
    }
}
