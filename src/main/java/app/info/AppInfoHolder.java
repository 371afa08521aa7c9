/*
 * Lazily creates one PackageInfoReader and caches it in a shared singleton, so every static
 * getReader call reuses the same reader.
 */
package app.info;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppInfoHolder {
    public static AppInfoHolder instance = new AppInfoHolder();

    @Nullable
    public PackageInfoReader reader = null;

    @NonNull
    public static PackageInfoReader getReader(@NonNull Context context) {
        return instance.obtainReader(context);
    }

    @NonNull
    public final synchronized PackageInfoReader obtainReader(@NonNull Context context) {
        if (reader == null) {
            // The application context is used when available, so the cached reader does not keep
            // the caller's own context.
            Context appContext = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
            reader = new PackageInfoReader(appContext);
        }
        return reader;
    }
}
