package app.core.context;

import app.inject.locator.InstanceBuilder;
import app.navigation.MediaRequest;
import app.startup.init.ResolveQuery;
import app.crypto.AppHolder;
import app.util.codec.StringDecryptKt;

import android.app.Application;

import androidx.annotation.NonNull;

public class AppStartup {

    @NonNull
    public static <T> InstanceBuilder<T> forClass(Class<T> classType) {
        return InstanceBuilder.of(classType);
    }

    @NonNull
    public static MediaRequest fromString(String fileName) {
        return MediaRequest.parse(fileName);
    }

    public static Application getContext() {
        return AppHolder.getApplication();
    }

    public static void init(Application application) {
        // Stores the application before the resolver starts, so getContext() returns it from here
        // on.
        AppHolder.INSTANCE.init(application);
        // The resolver is initialized with the decoded string and true.
        ResolveQuery.initialize(StringDecryptKt.decryptString(new byte[]{
                0x2f, 0x70, 0x48, 0x67, 0x6d, 0x51, 0x3d, 0x3d, 0x0a
        }, 19), true);
    }
}
